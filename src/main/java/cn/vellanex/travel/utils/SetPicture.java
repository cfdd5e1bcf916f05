/*
 * Helps pick a picture for an ImageView. showSourceDialog offers two sources, and
 * handleActivityResult takes the result arguments along with the ImageView to fill. Request code 0
 * carries a content URI, which is sent to the system crop action under request code 2. Code 1
 * carries a bitmap in the data extra, which is saved as a JPEG and shown. Code 2 carries the
 * cropped bitmap, which is shown. Every dialog and launch goes through the static host activity.
 */
package cn.vellanex.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SetPicture extends Activity {

    /**
     * Static, so the most recently constructed SetPicture decides the activity that every instance
     * uses, and crop results return to that activity.
     */
    public static Activity activity;

    public SetPicture(Activity activity) {
        super();
        SetPicture.activity = activity;
    }

    //弹出选择框
    public void showSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        // The chosen item index is handled by PictureDialogListener, which receives this helper.
        builder.setItems(new String[]{"拍照", "相册"}, new PictureDialogListener(this));
        builder.create().show();
    }

    //获取到返回的结果的方法
    public void handleActivityResult(int requestCode, int resultCode, ImageView imageView, Intent data) {
        // Any other result code, such as a cancel, is ignored.
        if (resultCode == RESULT_OK) { //-1
            Bitmap bitmap = null;
            switch (requestCode) {
                case 0:
                    Uri uri = data.getData(); //取得的图片的路径
                    // The crop result comes back later as request code 2.
                    cropImage(uri);
                    break;
                case 1:
                    // The bitmap is saved and shown only when external storage is mounted;
                    // otherwise the result is dropped.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Bundle bundle = data.getExtras();
                        bitmap = (Bitmap) bundle.get("data");
                        File fileDir = new File(
                                "/sdcard/myImage/");
                        fileDir.mkdirs();// 创建文件夹

                        FileOutputStream fos = null;//定义FileOutputStream对象
                        try {
                            // Each capture overwrites the same file name, so only the latest image
                            // is kept on disk.
                            fos = new FileOutputStream("/sdcard/myImage/" + "111" + ".jpg");
                            // Quality 100 is the highest JPEG setting. The finally block flushes
                            // and closes the stream even if writing fails.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(1);
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        // The crop intent requested return-data, so the cropped bitmap arrives in
                        // the data extra.
                        bitmap = data.getParcelableExtra("data");
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //截取图片
    public void cropImage(Uri uri) {
        // If no installed app handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//宽
        intent.putExtra("aspectY", 1);//高
        // A 1:1 aspect with a 450 by 450 output yields a square bitmap.
        intent.putExtra("outputX", 450);
        intent.putExtra("outputY", 450);
        intent.putExtra("outputFormat", "JPEG");//输出格式
        intent.putExtra("noFaceDetection", true);//关闭人脸识别
        intent.putExtra("return-data", true);

        // Request code 2 routes the cropped result to the third case of handleActivityResult.
        activity.startActivityForResult(intent, 2);
    }


}
