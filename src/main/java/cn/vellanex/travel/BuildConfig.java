package cn.vellanex.travel;

public final class BuildConfig
{
    public static final boolean debug = false;
    public static final String applicationId = "cn.vellanex.travel";
    public static final String buildType = "release";
    public static final String flavor = "_yingyongbao";
    public static final int versionCode = 9;
    public static final String versionName = "1.6.1";
}
