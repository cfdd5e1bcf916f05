/*
 * After successful registration, hides the login dialog, records the user name and logs into chat.
 */
package cn.vellanex.travel.activity;

import com.easemob.chatuidemo.DemoApplication;

class CreateAccountSuccessTask implements Runnable {
	final CreateAccountTask task;

	CreateAccountSuccessTask(CreateAccountTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// The non-null, not-finishing and showing checks keep dismiss from running on a closing
		// activity's dialog.
		if (task.login.loginProgressDialog != null && !task.login.isFinishing()
				&& task.login.loginProgressDialog.isShowing()) {
			task.login.loginProgressDialog.dismiss();
		}
		// 保存用户名
		DemoApplication.getInstance().setUserName(task.username);
		task.login.loginChat(task.login.accountName, task.login.passwordText);
	}
}
