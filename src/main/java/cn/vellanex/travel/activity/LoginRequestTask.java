/*
 * Sends the account name and password from Login to LOGIN_URL and passes the result to
 * LoginRequestCallback.
 */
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
		// The values are read when run() executes.
		OkHttpUtils.download().url(UrlConstants.LOGIN_URL)
				.addParams("userid", login.accountName)
				.addParams("password", login.passwordText).build()
				.execute(new LoginRequestCallback(this));

	}
}
