package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils.UrlConstants;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

class LoginRequestTask implements Runnable {
	final Login login;

	LoginRequestTask(Login login2) {
		this.login = login2;
	}

	@Override
	public void run() {
		OkHttpUtils.g().a(UrlConstants.LOGIN_URL)
				.a("userid", login.accountName)
				.a("password", login.passwordText).a()
				.b(new LoginRequestCallback(this));

	}
}
