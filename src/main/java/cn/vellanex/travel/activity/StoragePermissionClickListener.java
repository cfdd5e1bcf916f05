/*
 * On click, asks for external-storage write permission with request code 3, distinct from the
 * camera request's 2. It then closes the photo popup and stops its layout's animation at once,
 * without waiting for the answer.
 */
package cn.vellanex.travel.activity;

import android.Manifest;
import android.view.View;

import com.zhy.m.permission.MPermissions;

/**
 * Click listener that requests the storage permission and closes the photo popup.
 */
class StoragePermissionClickListener implements View.OnClickListener {
    private final FJ_FaJieBan activity;

    StoragePermissionClickListener(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MPermissions.requestPermissions(activity, 3, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
