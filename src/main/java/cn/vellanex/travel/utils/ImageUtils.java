/*
 * Starts the gallery or camera from an activity, then turns the camera result into a small bitmap.
 * saveCameraBitmap reads the thumbnail bitmap returned in the camera result, writes it as a
 * timestamp-named JPEG under a myImage folder on external storage, and passes it to
 * compressBitmap. compressBitmap rotates and shrinks it. A private helper weighs strings by
 * character kind.
 */
package cn.vellanex.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * Request codes passed to startActivityForResult; the activity's onActivityResult receives the
     * same value to tell the gallery result from the camera result.
     */
    private static final int REQUEST_GALLERY = 65281;
    private static final int REQUEST_CAMERA = 65282;
    private static final int QUALITY = 100;

    public static void openGallery(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    private static void startBlankActivity(Activity activity, Activity blankActivity) {
        Intent intent = new Intent();
        activity.startActivity(intent);
    }

    public static void openCamera(Activity activity) {
        // The camera is launched only when external storage is mounted, because saveCameraBitmap
        // later writes there; otherwise a short toast is shown and nothing starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // No output location is supplied, so the camera app returns only a small bitmap in the
            // result's "data" extra, which saveCameraBitmap reads.
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(i, REQUEST_CAMERA);
        } else {
            Toast.makeText(activity, "SD卡不可用！", Toast.LENGTH_SHORT).show();
        }
    }

    public static Bitmap saveCameraBitmap(Intent intent, Context context) {
        // The pattern yields 17 digits, so a photo taken at 14:05:09.123 on a given day gets a
        // name like the date digits, then 140509123, then ".jpg"; names differ as long as two
        // saves fall in different milliseconds.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String imageName = sDateFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
        Log.i("dev.tag", "image name:" + imageName);

        Bitmap bitmap = null;
        // Precondition: the intent must be the camera result carrying the "data" extra.
        bitmap = (Bitmap) intent.getExtras().get("data");
        String sdCardDir = Environment.getExternalStorageDirectory().getPath();
        File file = new File(sdCardDir + "/myImage/");
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }

        String filepath = file.getPath() + "/" + imageName;
        Log.i("dev.tag", "camera file path:" + filepath);

        FileOutputStream b = null;
        try {
            b = new FileOutputStream(filepath);
            // The file keeps the bitmap as returned by the camera, before the rotation and scaling
            // applied below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // the stream could not be opened: give up without a bitmap
            if (b == null) {
                return null;
            }
            try {
                b.flush();
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The caller receives the rotated, scaled copy, not the bitmap that was written to disk.
        Bitmap zoomBmp = compressBitmap(bitmap, true);
        return zoomBmp;

    }

    /**
     * Only bitmaps wider than 80 pixels are changed; narrower ones come back untouched, even when
     * roate is true. The scale factor comes from the original width, so after a 90-degree turn it
     * is the height that becomes 80: a 320x240 bitmap gives zoom 0.25 and a 60x80 result.
     */
    public static Bitmap compressBitmap(Bitmap comp, boolean roate) {

        int width = comp.getWidth();
        if (width > 80) {
            float zoom = 80F / (float) comp.getWidth();
            System.out.println("缩放比例---->" + zoom);
            Matrix m = new Matrix();

            if (roate) {
                m.setRotate(90);
            }

            // postScale applies the scaling after the rotation, so both act on the one new bitmap
            // made by createBitmap.
            m.postScale(zoom, zoom);
            comp = Bitmap.createBitmap(comp, 0, 0, comp.getWidth(), comp.getHeight(), m, true);
            Log.i("dev.tag",
                    "压缩后的宽高----> width: " + comp.getHeight() + " height:" + comp.getWidth());
        }
        return comp;
    }

    /**
     * The NUL character and every character from 127 up count 1; all others count 0.5, and
     * Math.round rounds half up. Example: "ab" plus one Chinese character gives 0.5 + 0.5 + 1 = 2,
     * while a lone "a" gives 0.5, which rounds to 1.
     */
    private long getStringWeight(CharSequence word) {
        double value = 0;
        for (int i = 0; i < word.length(); i++) {
            char temp = word.charAt(i);
            // 判断是否为中文字符
            if (temp <= 0 || temp >= 127) {
                value += 1;
            } else {
                value += 0.5;
            }
        }
        return Math.round(value);
    }
}
