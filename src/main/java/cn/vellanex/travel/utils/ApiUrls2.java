/*
 * Holds fixed HTTP endpoint addresses as public string constants that other code reads directly.
 * Several names share one address: both comment constants are identical, the three myHt constants
 * share one path, and the six myJb constants share another. Only commonHomeUrl uses a different
 * host and port.
 */
package cn.vellanex.travel.utils;

public class ApiUrls2 {
    public static final String discoverHomeUrl = "http://api.travel.example:8181/a/discover/home";
    public static final String discoverMessageUrl = "http://api.travel.example:8181/a/discover/message";
    /**
     * Both this constant and commentSubmitUrl point to the same endpoint, so reading and
     * submitting comments differ only in how the caller builds the request.
     */
    public static final String commentUrl= "http://api.travel.example:8181/a/common/comment";
    public static final String joinTogetherUrl = "http://api.travel.example:8181/a/discover/joinTogether";
    public static final String commentSubmitUrl = "http://api.travel.example:8181/a/common/comment";

    public static final String commonHomeUrl = "http://home.travel.example:8384/a/common/home";

    /**
     * The three myHt constants and, below, the six myJb constants each repeat one address, so
     * changing one of them leaves the others on the old value.
     */
    public static final String myHtFirstUrl = "http://api.travel.example:8181/a/my/myht";
    public static final String myHtSecondUrl = "http://api.travel.example:8181/a/my/myht";
    public static final String myHtThirdUrl = "http://api.travel.example:8181/a/my/myht";

    public static final String myJbFirstUrl = "http://api.travel.example:8181/a/my/myjb";
    public static final String myJbSecondUrl = "http://api.travel.example:8181/a/my/myjb";
    public static final String myJbThirdUrl = "http://api.travel.example:8181/a/my/myjb";
    public static final String myJbFourthUrl = "http://api.travel.example:8181/a/my/myjb";
    public static final String myJbFifthUrl = "http://api.travel.example:8181/a/my/myjb";
    public static final String myJbSixthUrl = "http://api.travel.example:8181/a/my/myjb";

}
