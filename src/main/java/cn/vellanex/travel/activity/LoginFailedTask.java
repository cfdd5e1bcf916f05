/*
 * Undoes a half-finished chat login on the UI thread: hides both dialogs, re-enables auto-login,
 * logs out of the chat SDK and shows a failure toast.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.chatuidemo.DemoHXSDKHelper;

class LoginFailedTask implements Runnable {
	final LoginEMCallBack task;

	LoginFailedTask(LoginEMCallBack task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.login.loginProgressDialog.dismiss();
		task.login.autoLoginEnabled = true;
		if (task.login.progressDialog.isShowing()) {
			task.login.progressDialog.dismiss();
		}
		// The null callback means the logout's result is not observed.
		DemoHXSDKHelper.getInstance().logout(true, null);
		Toast.makeText(task.login.getApplicationContext(),
				R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
	}
}
