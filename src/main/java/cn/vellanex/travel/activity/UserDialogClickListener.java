/*
 * Maps the picture-source dialog's item index to a UserData call: 0 calls requestCameraPermission,
 * 1 calls requestStoragePermission, and any other index does nothing.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

// 给弹出框加点击事件
class UserDialogClickListener implements DialogInterface.OnClickListener {
    final UserData userData;

    UserDialogClickListener(UserData userData) {
        this.userData = userData;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The clicked dialog is passed along with each call.
                this.userData.requestCameraPermission(dialog);
                return;
            case 1:
                this.userData.requestStoragePermission(dialog);
                return;
            default:
                return;
        }
    }
}
