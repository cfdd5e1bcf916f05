package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

// 提交新密码
class ResetPasswordRunnable implements Runnable {
	final ResetPassword owner;

	ResetPasswordRunnable(ResetPassword owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", owner.phoneNumber);
		params.put("password", owner.passwordInput.getText().toString().trim());
		String result = HttpUtils2.post(params, ApiUrls.setPasswordUrl);
		owner.messageHandler.obtainMessage(1, result).sendToTarget();
	}
}
