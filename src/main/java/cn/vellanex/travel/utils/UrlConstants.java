package cn.vellanex.travel.utils;

public class UrlConstants {
	// 登录
	public static String LOGIN_URL = ApiUrls.loginUrl;
}
