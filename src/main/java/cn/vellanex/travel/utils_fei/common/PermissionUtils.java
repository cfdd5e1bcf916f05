/*
 * Builds and shows a modal AlertDialog that names a missing permission. Its "设置" button opens the
 * app's system details page through openAppSettings, and its "后退" button only closes the dialog.
 */
package cn.vellanex.travel.utils_fei.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Html;

/**
 * 描述:    利用AlertDialog显示权限设置提示框的工具
 */

public class PermissionUtils {
    public static final int DENIED_CODE = 2;// code 为2
    public static final int RATIONALE_CODE = 3;// code 为3

    /**
     * The permission text is inserted into HTML unescaped and shown in red. The context must be
     * able to host a dialog, since it is passed to AlertDialog.Builder.
     */
    public static void showPermissionDialog (final Context context, String permission) {
        final AlertDialog.Builder permissionBuider = new AlertDialog.Builder(context);

        permissionBuider.setTitle(Html.fromHtml("<font color=#000000>温馨提示:</font>"));
        permissionBuider.setMessage(Html.fromHtml("当前应用缺少<font color=red>"+permission+"</font>权限,导致此功能无法正常运行。<br><br>" +
                "请点击设置权限-打开所需权限。<br><br>" +
                "最后点击后退按钮，即可返回。"));
        permissionBuider.setNegativeButton("后退",new CancelClickListener());
        permissionBuider.setPositiveButton("设置",new OpenSettingsClickListener(context));
        // With cancelable set to false, the back key and outside taps cannot dismiss the dialog,
        // so the user has to press one of the two buttons.
        permissionBuider.setCancelable(false);
        permissionBuider.show();
    }

    /**
     * 打开应用的设置界面
     * @param context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI tells the details-settings action which app to show; this is always
        // the calling context's own package.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // A Context that is not an Activity may need FLAG_ACTIVITY_NEW_TASK to start this intent.
        context.startActivity(intent);
    }


}
