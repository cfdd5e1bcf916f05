/*
 * Sends the third-party user's openid, nickname and stored avatar value to the auto-login endpoint
 * on a separate thread, since HttpUtils2.request returns its response synchronously.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

class AutoLoginThread2 extends Thread {
	final AutoLoginCallback callback;

	AutoLoginThread2(AutoLoginCallback callback) {
		super();
		this.callback = callback;
	}

	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("openid", callback.login.userInfo.getOpenId());
		params.put("headimgurl", callback.login.unusedText4);
		params.put("nickname", callback.login.userInfo.getNickname());
		// The response is kept on Login and also delivered through messageHandler tagged what = 2,
		// so the handler processes it on its own thread.
		callback.login.unusedAccount = HttpUtils2.request(params,
				"http://user.travelapp.example:8106/a/usera/autologin");
		Message msg = new Message();
		msg.what = 2;
		msg.obj = callback.login.unusedAccount;
		callback.login.messageHandler.sendMessage(msg);
	}
}
