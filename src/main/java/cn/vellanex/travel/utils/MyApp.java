/*
 * Holds a process-wide map from string keys to long timestamps in a static field. The map is null
 * until setTimestamps is called, and every caller shares the same instance.
 */
package cn.vellanex.travel.utils;

import android.app.Application;

import java.util.Map;

/**
 * 重写Application提供全局访问的变量
 */
public class MyApp extends Application {

    public static Map<String, Long> timestamps;

    public static Map<String, Long> getTimestamps() {
        return timestamps;
    }

    public static void setTimestamps(Map<String, Long> timestamps) {
        MyApp.timestamps = timestamps;
    }

}
