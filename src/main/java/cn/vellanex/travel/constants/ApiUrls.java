/*
 * Collects the HTTP endpoints the app calls as string constants, one field per service, in a class
 * that only holds constants and cannot be created. shopSessionUrl and taskUrl end with an open
 * userid parameter, so callers append the id by concatenation.
 */
package cn.vellanex.travel.constants;

/**
 * Api url常量类
 */
public class ApiUrls {

    /**
     * 检查版本信息
     */
    public static final String getVersionUrl =
            "http://api.service.example:8181/a/common/getVersion";

    /**
     * 获取个人信息
     */
    public static final String myInfoUrl =
            "http://api.service.example:8181/a/my/information";

    /**
     * 获取社区session
     */
    public static final String communitySessionUrl =
            "http://shequ.service.example:8181/getSession.jsp";

    /**
     * 社区buluo url
     */
    public static final String communityGroupUrl =
            "http://shequ.service.example:8181/buluo/buluo.jsp";

    /**
     * 抽奖url
     */
    public static final String lotteryUrl =
            "http://api.service.example:8181/a/common/choujiang";

    /**
     * 赚金币
     */
    public static final String earnCoinsUrl =
            "http://api.service.example:8181/a/discover/zhuanjinbi";

    /**
     * 我的主页
     */
    public static final String myHomeUrl =
            "http://api.service.example:8181/a/my/home";

    /**
     * 举报url
     */
    public static final String reportUrl =
            "http://api.service.example:8181/a/discover/report";

    /**
     * 获取shop session
     */
    public static final String shopSessionUrl =
            "http://shop.service.example:8181/getSession.jsp?userid=";

    /**
     * 任务
     */
    public static final String taskUrl =
            "http://app.service.example:8181/task/index.jsp?userid=";


    /**
     * These four share the api host and port with most constants above, so moving that host means
     * editing each string separately.
     */
    public static final String uploadUrl =
           "http://api.service.example:8181/upload/upload_file.jsp";
    public static final String dataUrl =
            "http://api.service.example:8181/a/common/data";
    public static final String personPageUrl =
            "http://api.service.example:8181/a/common/personpage";
    public static final String photoAddUrl =
            "http://api.service.example:8181/a/my/photoAdd";

    /**
     * 不需要实例化
     */
    private ApiUrls() {
        // Throwing an Error rather than only hiding the constructor makes even a reflective
        // newInstance call fail.
        throw new Error("Do not need instantiate!");
    }

}
