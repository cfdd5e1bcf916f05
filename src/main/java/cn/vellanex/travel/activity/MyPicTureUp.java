package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.PermissionUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

/**
 * Adds a photo to the album: tap the picture, take one or pick one, and it is uploaded to photoAdd.
 */
public class MyPicTureUp extends Activity implements View.OnClickListener {
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	PopupWindow popupWindow;
	View popupContent;
	private ImageView photoImage;
	private File photoFile = new File(Environment.getExternalStorageDirectory(), "album_photo.png");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_picture_up);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		photoImage = (ImageView) findViewById(R.id.pic);
		photoImage.setOnClickListener(this);
		View popup = LayoutInflater.from(this).inflate(R.layout.my_picture_popup, null);
		popupContent = popup.findViewById(R.id.pop_content);
		popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popup.findViewById(R.id.pop_parent).setOnClickListener(new DismissPictureClickListener(this));
		popup.findViewById(R.id.pop_camera).setOnClickListener(new CameraPermissionClickListener2(this));
		popup.findViewById(R.id.pop_album).setOnClickListener(new StoragePermissionClickListener2(this));
		popup.findViewById(R.id.pop_cancel).setOnClickListener(new CancelPictureClickListener(this));
	}

	@Override
	public void onClick(View v) {
		popupContent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			if (requestCode == REQUEST_GALLERY) {
				InputStream in = getContentResolver().openInputStream(data.getData());
				try {
					FileOutputStream out = new FileOutputStream(photoFile);
					try {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0; ) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		photoImage.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
		OkHttpUtils.post().addFile("mImage", photoFile.getName(), photoFile).url(ApiUrls.photoAddUrl)
				.addParams("userid", AppState.userAddress).build().execute(new PhotoUploadCallback(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionGrant(2)
	public void onCameraGranted() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@PermissionDenied(2)
	public void onCameraDenied() {
		PermissionUtils.showPermissionDialog(this, "相机");
	}

	@PermissionGrant(3)
	public void onStorageGranted() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@PermissionDenied(3)
	public void onStorageDenied() {
		PermissionUtils.showPermissionDialog(this, "读写手机储存");
	}
}
