/*
 * Closes the picture popup and requests write access to external storage.
 */
package cn.vellanex.travel.activity;

import android.view.View;

import cn.vellanex.travel.R;

import com.zhy.m.permission.MPermissions;

class StoragePermissionClickListener2 implements View.OnClickListener {
    final MyPicTureUp activity;

    StoragePermissionClickListener2(MyPicTureUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overridePendingTransition(R.anim.activity_translate_in,
                R.anim.activity_translate_out);
        activity.popupWindow.dismiss();
        activity.popupContent.clearAnimation();
        // Request code 3 distinguishes this result from the camera request's 2.
        MPermissions.requestPermissions(activity,
                3,
                "android.permission.WRITE_EXTERNAL_STORAGE");

    }
}
