package cn.vellanex.travel.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

public class StringUtils {

	public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

	public static void showToast(Context context, String s) { ToastUtils.showToast(context, s); }

	public static boolean isEqual(String a, String b) { return TextUtils.equals(a, b); }

	public static long currentTime() { return System.currentTimeMillis(); }

	// 去掉 "id=" 之后的内容
	public static String removeId(String url) { int i = url.indexOf("id="); return i < 0 ? url : url.substring(0, i + 3); }

	// n 位随机数字
	public static String randomDigits(int n) {
		StringBuilder sb = new StringBuilder();
		Random r = new Random();
		for (int i = 0; i < n; i++) sb.append(r.nextInt(10));
		return sb.toString();
	}

	// 11 位手机号
	public static boolean isPhoneNumber(String s) { return s != null && s.matches("1\\d{10}"); }
}
