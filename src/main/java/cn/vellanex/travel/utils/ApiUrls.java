/*
 * Endpoint addresses for the app: six mutable host roots, endpoint strings made by adding a path
 * to one of those roots, and three complete addresses on other hosts. Each endpoint string is
 * built once, when the class initializes. Reassigning a root afterwards changes only that field,
 * and endpoints already built keep the old host. Endpoints are spread across baseUrl, userUrl and
 * locationUrl, so two paths that look alike can reach different servers.
 */
package cn.vellanex.travel.utils;

public class ApiUrls {

	/**
	 * Root for most endpoints below; the literal URLs in PrizeApi and PrizeRequestTask repeat this
	 * host instead of reading this field, so changing it does not reach them.
	 */
	public static String baseUrl = "http://api.travelapp.example:8181";

	/**
	 * Root for updatePositionUrl, captainUrl, siteUrl and setCityUrl, on its own port.
	 */
	public static String locationUrl = "http://weizhi.travelapp.example:8383";

	/**
	 * Root for loginUrl, setPasswordUrl, checkUserUrl, registerUrl, newRegisterUrl and groupUrl.
	 */
	public static String userUrl = "http://user.travelapp.example:8181";

	public static String imgUrl = "http://img.travelapp.example:8181";

	public static String chatUrl = "http://chat.travelapp.example:8181";

	public static String uploadUrl = "http://upload.travelapp.example:8181";

	public static String apiVersion = "416";

	// 上传文件
	public static String uploadFileUrl = baseUrl + "/upload/upload_file.jsp";

	// 好友列表
	public static String friendListUrl = baseUrl + "/a/common/friend";

	// 转金币
	public static String transferCoinUrl = baseUrl + "/a/discover/zhuanjinbi";

	// ---------------------- 登录 用户 接口部分 --------------------------

	// 登录
	public static String loginUrl = userUrl + "/a/usera/login";

	// 举报
	public static String reportUrl = baseUrl + "/a/discover/report";

	// 设置密码
	public static String setPasswordUrl = userUrl + "/a/usera/setPassword";

	public static String deleteDiscoverUrl = baseUrl + "/a/discover/delete";
	// 检验用户
	public static String checkUserUrl = userUrl + "/a/usera/check";
	// 注册
	public static String registerUrl = userUrl + "/a/usera/reg";

	/**
	 * Same host as registerUrl but a separate path, so the two registration calls are distinct
	 * endpoints.
	 */
	public static String newRegisterUrl = userUrl + "/a/usera/newReg";

	/**
	 * A JSP page on the main host rather than an /a/ path.
	 */
	public static String sendSmsUrl = baseUrl + "/sendMsg/index.jsp";

	/**
	 * Same path as checkUserUrl but built on baseUrl rather than userUrl, so the two can resolve
	 * to different servers.
	 */
	public static String checkAccountUrl = baseUrl + "/a/usera/check";

	public static String setTagUrl = baseUrl + "/a/usera/setTag";

	public static String updatePositionUrl = locationUrl + "/a/posa/update";

	// ---------------------- 首页 接口部分 ------------------------------

	// 获取首页中心信息
	public static String homeUrl = baseUrl + "/a/common/home";

	// 获取男女比列
	public static String sexUrl = baseUrl + "/a/common/sex";

	// 个人信息
	public static String personPageUrl = baseUrl + "/a/common/personpage";

	// 我的首页
	public static String myHomeUrl = baseUrl + "/a/my/home";

	// 船长
	public static String captainUrl = locationUrl + "/a/my/captain";

	public static String discoverUserUrl = baseUrl + "/a/discover/user";

	// 站点信息
	public static String siteUrl = locationUrl + "/a/my/site";

	// 我的设置
	public static String mySettingsUrl = baseUrl + "/a/my/mySet";

	// 用户设置
	public static String userSettingsUrl = baseUrl + "/a/my/userSet";

	// 基本资料
	public static String informationUrl = baseUrl + "/a/my/information";

	public static String dataUrl = baseUrl + "/a/common/data";

	/**
	 * Unlike most paths it has no /a/ segment; the result is the location root plus /setCity.
	 */
	public static String setCityUrl = locationUrl + "/setCity";

	public static String searchByIdUrl = baseUrl + "/a/common/searchByid";

	// ---------------------- 发现 接口部分 -------------------------------

	// 发现首页
	public static String discoverHomeUrl = baseUrl + "/a/discover/home";

	public static String issueCoinUrl = baseUrl + "/a/common/issuejb";

	public static String checkNumUrl = baseUrl + "/a/discover/cknum";

	/**
	 * Built on userUrl even though the other /a/common paths use baseUrl.
	 */
	public static String groupUrl = userUrl + "/a/common/group";

	// 结伴群: jiebanid, groupid

	public static String goWithUrl = baseUrl + "/a/discover/gowith";

	// 消息
	public static String discoverMessageUrl = baseUrl + "/a/discover/message";

	// 点赞
	public static String praiseUrl = baseUrl + "/a/discover/praise";

	// 参与
	public static String joinTogetherUrl = baseUrl + "/a/discover/joinTogether";

	// 评论
	public static String commentUrl = baseUrl + "/a/common/comment";

	public static String recordUrl = baseUrl + "/a/my/record";

	public static String issueHtUrl = baseUrl + "/a/common/issueht";

	// 添加好友
	public static String friendAddUrl = baseUrl + "/friendAdd";

	// 我的金币
	public static String myCoinUrl = baseUrl + "/a/my/myjb";

	public static String myBlUrl = baseUrl + "/a/my/mybl";

	public static String myHtUrl = baseUrl + "/a/my/myht";

	// 个人相册
	public static String photoAlbumUrl = baseUrl + "/a/my/photoalbum";

	// 个人相册
	public static String photoAddUrl = baseUrl + "/a/my/photoAdd";

	// 个人相册
	public static String photoDelUrl = baseUrl + "/a/my/photoDel";

	public static String checkNameUrl = baseUrl + "/a/usera/checkName";

	/**
	 * Like friendAddUrl and dealInvitationUrl, this path has no /a/ segment.
	 */
	public static String setFriendsUrl = baseUrl + "/setFriends";

	public static String dealInvitationUrl = baseUrl + "/deal_invitation";

	/**
	 * These three are complete literals on separate hosts and do not depend on any root above.
	 */
	public static String communitySessionUrl = "http://shequ.travelapp.example/getSession.jsp";
	public static String shopSessionUrl = "http://shop.travelapp.example/getSession.jsp";
	public static String appPhotoUrl = "http://app.travelapp.example/photo/index.jsp";

}
