// Stand-in for Umeng share's Config (static settings the app assigns).
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
	public static Dialog dialog;
	public static String REDIRECT_URL;
}
