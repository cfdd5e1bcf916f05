/*
 * Holds the external storage root path, read once when the class loads; the class cannot be
 * instantiated.
 */
package cn.vellanex.travel.constants;

import android.os.Environment;

/**
 * 存储路径常量类
 */
public class StoragePaths {

    /**
     * 外部存储卡根目录
     */
    public static final String externalStoragePath =
            Environment.getExternalStorageDirectory().getPath();

    /**
     * Do not need instantiate!
     */
    private StoragePaths() {
        throw new Error("Do not need instantiate!");
    }
}
