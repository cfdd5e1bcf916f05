package cn.vellanex.travel.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {

    /**
     * 沉浸式状态栏设置
     *
     * @param activity
     * @param statusColor 颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // The translucent flag exists only from KitKat; the tint view is still set up on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        // statusColor is a colour resource id, not an ARGB value.
        tintManager.setStatusBarTintResource(statusColor);
        // The translucent bar lets the content start under the tint; where no inset moved it down,
        // the content root is padded by the tint's height.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.post(new StatusBarPaddingRunnable(content, tintManager.getConfig().getStatusBarHeight()));
    }

    /**
     * 4.4以上版本设置状态栏透明
     *
     * @param activity
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // true sets the flag and false clears it; all other window flags are kept.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
