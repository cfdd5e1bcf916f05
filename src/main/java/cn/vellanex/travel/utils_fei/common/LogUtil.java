package cn.vellanex.travel.utils_fei.common;

import android.util.Log;

/**
 * 描述:    用于调试Log输出的工具
 */

public class LogUtil {
    public static boolean enabled = false;
    private static final String TAG = "APP_LOG";

    /**
     * 私有构造方法，不可以被实例化
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 打印Info日志
     *
     * @param msg 打印的信息
     */
    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 打印出debug级别的信息
     *
     * @param debugMessage
     */
    public static void debug(String debugMessage) {
        if (enabled) {
            Log.d(TAG, debugMessage);
        }
    }

    /**
     * 打印出Error级别的信息
     *
     * @param errMessage
     */
    public static void error(String errMessage) {
        if (enabled) {
            Log.e(TAG, errMessage);
        }
    }

    /**
     * 打印出Verbose级别的信息
     *
     * @param verboseMessage
     */
    public static void verbose(String verboseMessage) {
        if (enabled) {
            Log.v(TAG, verboseMessage);
        }
    }

    /**
     * 打印出WARN 级别的信息
     *
     * @param warnMessage
     */
    public static void warning(String warnMessage) {
        if (enabled) {
            Log.w(TAG, warnMessage);
        }
    }

    /***************************************************************************************/

    /**
     * 打印出info级别的信息
     *
     * @param tag
     * @param msg
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    /**
     * 打印出debug级别的信息
     *
     * @param tag
     * @param msg
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * 打印出Error级别的信息
     *
     * @param tag
     * @param msg
     */
    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * 打印出Verbose级别的信息
     *
     * @param tag
     * @param msg
     */
    public static void logVerbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * 打印出warning级别的信息
     *
     * @param tag
     * @param msg
     */
    public static void logWarning(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

}
