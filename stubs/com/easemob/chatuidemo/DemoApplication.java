// Stands in for the chat demo's application class (not served): starts the chat helper and keeps the chat user name.
package com.easemob.chatuidemo;

import android.app.Application;

import com.easemob.applib.controller.HXSDKHelper;

public class DemoApplication extends Application {
	public static String currentUserNick = "";
	private static DemoApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		HXSDKHelper.getInstance().onInit(this);
	}

	public static DemoApplication getInstance() {
		return instance;
	}

	public String getUserName() {
		return HXSDKHelper.getInstance().getHXId();
	}

	public void setUserName(String username) {
		HXSDKHelper.getInstance().getModel().setHXId(username);
	}

	public void setPassword(String pwd) {
		HXSDKHelper.getInstance().getModel().setPassword(pwd);
	}
}
