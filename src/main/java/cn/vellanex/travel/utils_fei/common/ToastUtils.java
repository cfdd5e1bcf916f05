/*
 * Static helpers for showing Toast messages, all guarded by the shared enabled flag. showSingleton
 * reuses one cached Toast and only swaps its text, so repeated calls update the message already on
 * screen. Every other method builds a new Toast on each call.
 */
package cn.vellanex.travel.utils_fei.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述:    吐司工具类
 */

public class ToastUtils {
    /**
     * Setting this to false silences every method here, including the cached singleton toast.
     */
    public static boolean enabled = true;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Created lazily by the first showSingleton call and kept for the life of the process.
     */
    private static Toast toast;

    /**
     * 单例模式
     * 相当于toast吐司只创建一次
     *
     * @param mContext
     * @param msg
     */
    public static void showSingleton(Context mContext, String msg) {
        if (!enabled) {
            return;
        }
        // The cached toast is built from the application context, so it keeps no reference to the
        // caller's Activity. The msg given here is set again just below, so the create path and
        // the reuse path behave the same.
        if (toast == null) {
            toast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        // Changing the text of the existing toast and calling show again replaces the message
        // rather than queueing another toast.
        toast.setText(msg);
        toast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param text
     */
    public static void showShort(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param resId
     */
    public static void showShort(Context context, int resId) {
        if (enabled) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 长时间显示Toast
     *
     * @param context
     * @param text
     */
    public static void showLong(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 长时间显示Toast
     *
     * @param context
     * @param resId
     */
    public static void showLong(Context context, int resId) {
        if (enabled) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param text
     * @param duration
     */
    public static void showWithDuration(Context context, CharSequence text, int duration) {
        if (enabled) {
            // The duration is passed straight to Toast.makeText, so it should be
            // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param resId
     * @param duration
     */
    public static void showResWithDuration(Context context, int resId, int duration) {
        if (enabled) {
            Toast.makeText(context, resId, duration).show();
        }
    }


}
