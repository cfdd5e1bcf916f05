/*
 * Posts the user id and password to the login URL off the UI thread and hands the raw reply to the
 * activity's messageHandler with what set to 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class TagSubmitTask implements Runnable {
	TagSubmitTask(ZCBiaoQian ma, String userId, String password) {
		this.activity = ma;
		this.userId = userId;
		this.password = password;
	}

	final ZCBiaoQian activity;
	final String userId;
	final String password;

	//后台执行请求操作
	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		map.put("password", password);
		String result = HttpUtils2.post(map, ApiUrls.loginUrl);
		//发送result
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 1;
		msg.obj = result;
		activity.messageHandler.sendMessage(msg);
	}
}
