package cn.vellanex.travel.utils;

import java.util.HashMap;

// 网络请求, 同 HttpUtils2.post
public class HttpUtils {
	public static String post(HashMap<String, String> params, String url) { return HttpUtils2.post(params, url); }
}
