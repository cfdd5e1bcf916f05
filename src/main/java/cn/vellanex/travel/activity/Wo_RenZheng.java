/*
 * Collects a name, an ID number and a square photo, then uploads the photo. Tapping the photo
 * opens a picker dialog. The camera or gallery image then goes through the system crop screen. The
 * 300×300 bitmap that comes back is shown, flagged in hasPhoto and written to photoFile. The next
 * button checks both fields and hasPhoto before uploadPhoto posts photoFile. photoFile is the one
 * file that the camera writes to, the crop step overwrites and the upload reads. startUpload is a
 * separate entry that starts a CheckNameThread paired with a CertResultHandler built on this
 * activity.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.ImagePickerDialog;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Wo_RenZheng extends Activity implements View.OnClickListener
{
    EditText nameEdit;
    EditText idEdit;
    private Button nextButton;
    private ImageView backImage;
    private RelativeLayout backLayout;
    private ImageView photoImage;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    private HttpUtils httpUtils;
    /**
     * Stays 0 until handleCropResult gets a bitmap back and sets it to 1. Nothing resets it, so
     * one good crop unlocks uploading for the rest of this activity's life.
     */
    private int hasPhoto = 0;
    private List<String> pathList = new ArrayList<String>();

    String text = "";
    private static final String CHECK_NAME_URL = "http://api.tripapp.example:8181/a/usera/checkName";
    private String uploadUrl = "http://api.tripapp.example:8181/upload/upload_file.jsp";
    private String[] pickOptions = { "拍照", "相册" };
    private String pickTitle = "选择照片";
    private FileOutputStream outputStream = null;
    /**
     * Built when the activity instance is constructed, before onCreate. Its name is therefore
     * fixed for the whole life of the activity, and every photo taken or cropped replaces the same
     * file.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory(), createFileName());

    /**
     * Handed to ImagePickerDialog in onClick together with pickOptions and pickTitle.
     */
    private DialogInterface.OnClickListener pickListener = new CertDialogClickListener(this);

    /**
     * Formats the current time with a pattern whose quoted PNG is literal text. The result has the
     * form PNG_yyyyMMdd_HHmmss.png, so two instances created in the same second get the same name.
     */
    private String createFileName()
    {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        String time = dateFormat.format(now);
        return time + ".png";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wo_renzheng);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        initViews();
        // Created after initViews, so it exists before any click can reach uploadPhoto. The
        // argument is the xUtils connection timeout in milliseconds, here 10 seconds.
        httpUtils = new HttpUtils(10000);
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews()
    {
        nextButton = (Button)this.findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        nameEdit = (EditText)this.findViewById(R.id.tname);
        idEdit = (EditText)this.findViewById(R.id.numbleid);
        photoImage = (ImageView)this.findViewById(R.id.renim);
        photoImage.setOnClickListener(this);
        backLayout = (RelativeLayout)this.findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        backImage = (ImageView)this.findViewById(R.id.iv_fanhui);
        backImage.setOnClickListener(this);
    }

    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.next:
                // The blank-fields toast shows only when both fields are empty. If just one is
                // empty, the checks below catch it: an empty ID fails the length check, and an
                // empty name fails the two-character minimum.
                if (StringUtils.isEmpty(nameEdit.getText().toString().trim())
                        && StringUtils.isEmpty(idEdit.getText().toString().trim()))
                {
                    Toast.makeText(this, "信息请填写完整", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The ID is checked only for a trimmed length of exactly 18 characters. Its
                    // content is not checked.
                    if (idEdit.getText().toString().trim().length() != 18)
                    {
                        Toast.makeText(this, "身份证号有误", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (nameEdit.getText().toString().trim().length() < 2)
                        {
                            Toast.makeText(this, "姓名有误", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            if (hasPhoto == 1)
                            {
                                uploadPhoto();
                            }
                            else
                            {
                                Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;

            case R.id.iv_fanhui:
                finish();
                break;

            case R.id.back:
                finish();
                break;

            case R.id.renim:
                ImagePickerDialog.create(this, pickOptions, pickTitle, pickListener).show();
                break;

            default:
                break;
        }
    }

    protected void uploadPhoto()
    {
        RequestParams params = new RequestParams();
        // the form field is named after the file path with its slashes removed
        params.addBodyParameter(photoFile.getPath().replace("/", ""), photoFile);
        // Sends a multipart POST with whatever saveBitmap last wrote to photoFile. The outcome is
        // handled only in CertUploadCallback.
        httpUtils.send(HttpRequest.HttpMethod.POST, uploadUrl, params,
                new CertUploadCallback(this));
    }

    protected void openCamera(DialogInterface dialog)
    {
        dialog.dismiss();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("camerasensortype", 2);
        cameraIntent.putExtra("autofocus", true); // 自动对焦
        cameraIntent.putExtra("fullScreen", false);
        cameraIntent.putExtra("showActionIcons", false);
        // The camera writes the full image into photoFile rather than returning it in the result
        // intent. That is why the camera branch of onActivityResult crops Uri.fromFile(photoFile)
        // and does not read data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    protected void openGallery(DialogInterface dialog)
    {
        dialog.dismiss();
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(galleryIntent, REQUEST_GALLERY);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode) {
            // Only the camera branch checks resultCode. The gallery and crop branches instead skip
            // when no intent comes back, which is how a cancelled pick or crop is ignored.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK)
                {
                    cropImage(Uri.fromFile(photoFile), 300);
                }
                break;
            case REQUEST_GALLERY:
                if (data != null)
                {
                    cropImage(data.getData(), 300);
                }
                break;
            case REQUEST_CROP:
                if (data != null)
                {
                    handleCropResult(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void cropImage(Uri uri, int size)
    {
        // Asks the platform crop action for a 1:1 area scaled to size×size pixels, 300×300 from
        // both callers. Because return-data is true, the cropped bitmap comes back inside the
        // result's "data" extra, which is where handleCropResult reads it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Either a null extras bundle or a missing "data" bitmap leaves the preview, hasPhoto and
     * photoFile untouched.
     */
    private void handleCropResult(Intent data)
    {
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            Bitmap bitmap = extras.getParcelable("data");

            if (bitmap != null)
            {
                photoImage.setImageBitmap(bitmap);
                hasPhoto = 1;
                // Overwrites the camera's full image in photoFile with the cropped bitmap, so the
                // upload sends the 300×300 crop.
                saveBitmap(bitmap);
            }
        }
    }

    private void saveBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The whole image is encoded
        // in memory first and then written to photoFile in one call.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        try
        {
            outputStream = new FileOutputStream(photoFile);
            outputStream.write(output.toByteArray());
            outputStream.flush();
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if (output != null)
                {
                    output.close();
                }
                if (outputStream != null)
                {
                    outputStream.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call builds a new handler and a new CheckNameThread and starts it at once.
     */
    public void startUpload()
    {
        CertResultHandler handler = new CertResultHandler(this);
        new CheckNameThread(this, handler).start();
    }

}
