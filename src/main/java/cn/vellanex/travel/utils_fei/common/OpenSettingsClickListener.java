/*
 * Positive-button listener for the permission dialog; it keeps the dialog's Context so a click can
 * open this app's system settings page.
 */
package cn.vellanex.travel.utils_fei.common;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 描述:    权限提示框设置按键的监听器
 */
final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final Context context;

    OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.openAppSettings(context);
    }
}
