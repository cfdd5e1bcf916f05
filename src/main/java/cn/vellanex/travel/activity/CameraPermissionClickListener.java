/*
 * Asks, through MPermissions, for the camera permission each time the bound view is clicked.
 */
package cn.vellanex.travel.activity;

import android.Manifest;
import android.view.View;

import com.zhy.m.permission.MPermissions;

/**
 * Click listener that requests the camera permission.
 */
class CameraPermissionClickListener implements View.OnClickListener {
    private final FJ_FaJieBan activity;

    CameraPermissionClickListener(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 2 lets the result callback tell this request apart from the storage
        // request, which uses 3.
        MPermissions.requestPermissions(activity, 2, Manifest.permission.CAMERA);
    }
}
