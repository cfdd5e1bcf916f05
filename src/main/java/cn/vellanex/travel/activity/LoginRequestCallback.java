/*
 * Turns the login HTTP response into a what = 1 message on Login's messageHandler.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

import okhttp3.Call;

class LoginRequestCallback extends StringCallback {
	final LoginRequestTask task;

	LoginRequestCallback(LoginRequestTask task) {
		this.task = task;
	}

	@Override
	public void onError(Call arg0, Exception arg1, int arg2) {
		// A failure is forwarded as an empty response, so the handler receives it as the same
		// message type with empty text.
		onResponse("", arg2);
	}

	@Override
	public void onResponse(String response, int arg1) {
		Message msg = task.login.messageHandler.obtainMessage();
		msg.what = 1;
		msg.obj = response;
		task.login.messageHandler.sendMessage(msg);
	}
}
