// Stand-in for Umeng analytics' MobclickAgent (session statistics service): plain, records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
