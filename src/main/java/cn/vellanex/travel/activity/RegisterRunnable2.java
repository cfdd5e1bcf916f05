package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

// 发送注册验证码
class RegisterRunnable2 implements Runnable {
	final ZhuCe activity;

	RegisterRunnable2(ZhuCe activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", activity.phoneInput.getText().toString().trim());
		params.put("num", activity.verifyCode);
		HttpUtils2.post(params, ApiUrls.sendSmsUrl);
	}
}
