/*
 * Closes the picture popup, stops its content animation and asks for the camera permission.
 */
package cn.vellanex.travel.activity;

import android.view.View;

import com.zhy.m.permission.MPermissions;

class CameraPermissionClickListener2 implements View.OnClickListener {
    final MyPicTureUp activity;

    CameraPermissionClickListener2(MyPicTureUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupContent.clearAnimation();
        // Request code 2 separates this result from the storage request, which uses 3.
        MPermissions.requestPermissions(activity,
                2, "android.permission.CAMERA");

    }
}
