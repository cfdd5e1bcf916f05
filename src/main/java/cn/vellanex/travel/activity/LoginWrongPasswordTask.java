/*
 * Runs on the UI thread for any chat login error: hides the login dialog, re-enables auto-login
 * and toasts the failure string with an appended user-name-or-password message.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class LoginWrongPasswordTask implements Runnable {
	final LoginEMCallBack task;

	LoginWrongPasswordTask(LoginEMCallBack task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.login.loginProgressDialog.dismiss();
		task.login.autoLoginEnabled = true;
		Toast.makeText(
				task.login.getApplicationContext(),
				task.login.getString(R.string.Login_failed) + "用户名或者密码错误",
				Toast.LENGTH_SHORT).show();
	}
}
