package cn.vellanex.travel.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

// 网络请求: 参数以 UTF-8 表单编码提交, 返回响应内容, 失败返回 ""
public class HttpUtils2 {

	public static String post(Map<String, String> params, String url) { return send(params, url, true); }
	public static String request(Map<String, String> params, String url) { return send(params, url, true); }
	public static String sendPost(Map<String, String> params, String url) { return send(params, url, true); }
	public static String sendRequest(Map<String, String> params, String url) { return send(params, url, true); }
	public static String get(Map<String, String> params, String url) { return send(params, url, false); }

	private static String send(Map<String, String> params, String url, boolean post) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (form.length() > 0) form.append('&');
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(post || form.length() == 0 ? url
					: url + (url.contains("?") ? "&" : "?") + form).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
				} finally {
					in.close();
				}
				return body.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return "";
		}
	}
}
