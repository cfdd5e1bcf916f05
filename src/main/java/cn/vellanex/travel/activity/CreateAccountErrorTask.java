/*
 * Runs on the UI thread after chat-account registration fails and chooses a reaction by the SDK
 * error code.
 */
package cn.vellanex.travel.activity;

import android.util.Log;
import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class CreateAccountErrorTask implements Runnable {
	final CreateAccountTask task;
	final EaseMobException exception;

	CreateAccountErrorTask(CreateAccountTask task, EaseMobException e) {
		this.task = task;
		this.exception = e;
	}

	@Override
	public void run() {

		// EaseMob error codes returned by the account registration
		int errorCode = exception.getErrorCode();
		// Every branch except -1015 shows a toast and dismisses progressDialog if it is still
		// showing; -1021 and unlisted codes give the same toast.
		if (errorCode == -1001) {
			Log.e("**********13", "环信网络异常");
			Toast.makeText(task.login.getApplicationContext(),
					"网络异常", Toast.LENGTH_SHORT).show();
			if (task.login.progressDialog.isShowing()) {
				task.login.progressDialog.dismiss();
			}

		} else if (errorCode == -1015) {
			Log.e("**********13", "环信账号已经存在");

			// For -1015, which the log treats as an existing account, registration is not treated
			// as an error: it goes straight to loginChat with the activity's stored account name
			// and password, leaving progressDialog up.
			task.login.loginChat(task.login.accountName,
					task.login.passwordText);
		} else if (errorCode == -1021) {
			Toast.makeText(task.login.getApplicationContext(),
					"注册失败", Toast.LENGTH_SHORT).show();
			Log.e("**********13", "环信账号注册失败1");
			if (task.login.progressDialog.isShowing()) {
				task.login.progressDialog.dismiss();
			}
		} else if (errorCode == -1025) {
			Log.e("**********13", "环信用户不合法");
			Toast.makeText(task.login.getApplicationContext(),
					"用户不合法", Toast.LENGTH_SHORT).show();
			if (task.login.progressDialog.isShowing()) {
				task.login.progressDialog.dismiss();
			}
		} else {
			Log.e("**********13", "环信账号注册失败2");
			Toast.makeText(task.login.getApplicationContext(),
					"注册失败", Toast.LENGTH_SHORT).show();
			if (task.login.progressDialog.isShowing()) {
				task.login.progressDialog.dismiss();
			}
		}
	}
}
