package cn.vellanex.travel.utils_fei.common;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述:    文件工具
 */
public class FileUtil {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** 以当前时间生成图片文件名 */
    public static String createFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
