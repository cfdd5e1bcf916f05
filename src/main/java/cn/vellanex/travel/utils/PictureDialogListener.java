/*
 * Reacts to a choice in the photo picker dialog by starting an activity from the shared static
 * SetPicture.activity. Item 0 opens the camera with request code 1, and item 1 opens the gallery
 * with request code 0. Any other item does nothing.
 */
package cn.vellanex.travel.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 照片选择对话框的监听器
 */
class PictureDialogListener implements DialogInterface.OnClickListener {

    final SetPicture picture;

    PictureDialogListener(SetPicture picture) {
        this.picture = picture;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // 相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 1 marks the camera result. The caller's onActivityResult must use
                // these codes, not the ones in ImageUtils.
                SetPicture.activity.startActivityForResult(intent, 1);
                break;
            case 1:
                // 相册
                Intent intent2 = new Intent();
                intent2.setType("image/*");
                intent2.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 0 marks the gallery result.
                SetPicture.activity.startActivityForResult(intent2, 0);
                break;
        }
    }
}
