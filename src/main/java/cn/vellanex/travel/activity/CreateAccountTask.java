/*
 * Registers a chat account with the synchronous SDK call and posts the success or error task back
 * to the UI thread, since both update dialogs and toasts.
 */
package cn.vellanex.travel.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class CreateAccountTask implements Runnable {
	final Login login;
	final String username;
	final String password;

	CreateAccountTask(Login login, String username, String password) {
		this.login = login;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			// 调用sdk注册方法
			EMChatManager.getInstance().createAccountOnServer(username,
					password);
			login.runOnUiThread(new CreateAccountSuccessTask(this));
		} catch (final EaseMobException e) {
			// The exception is passed on so the UI task can branch on its error code.
			login.runOnUiThread(new CreateAccountErrorTask(this, e));

		}
	}
}
