/*
 * Receives the chat SDK's login result for Login. Both callbacks first check loggingIn, so a login
 * cancelled through LoginCancelListener has no effect. Errors go to the UI thread as
 * LoginWrongPasswordTask; success saves credentials, loads chat data, then finishes all activities
 * and opens MainActivity.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.AppManager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.umeng.socialize.utils.Log;

class LoginEMCallBack implements EMCallBack {
	final Login login;
	final String username;
	final String password;

	LoginEMCallBack(Login login, String username,
			String password) {
		this.login = login;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onError(int arg0, String arg1) {
		if (!login.loggingIn)
			return;

		// Every error code gets the same wrong-password message.
		login.runOnUiThread(new LoginWrongPasswordTask(this));
	}

	@Override
	public void onProgress(int arg0, String arg1) {

	}

	@Override
	public void onSuccess() {
		if (!login.loggingIn) {
			return;
		}

		SharedPreferences sharedPreferences = login.getSharedPreferences(
				"denglu", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		Log.e("******", login.accountName);
		// The activity's account name is saved under "name" in the "denglu" preferences; commit
		// writes synchronously before the method continues.
		editor.putString("name", login.accountName);

		editor.commit();

		DemoApplication.getInstance().setUserName(username);
		DemoApplication.getInstance().setPassword(password);
		AppState.initialized = true;
		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			login.initContactList();
		} catch (Exception e) {
			e.printStackTrace();
			login.runOnUiThread(new LoginFailedTask(this));
			return;
		}

		if (!EMChatManager.getInstance().updateCurrentUserNick(
				AppState.currentUserNick.trim())) {
		}
		if (login.loginProgressDialog != null && !login.isFinishing()
				&& login.loginProgressDialog.isShowing()) {
			login.loginProgressDialog.dismiss();
			// autoLoginEnabled is set here only when the dialog was still showing.
			login.autoLoginEnabled = true;

		}
		AppManager.getInstance().finishAllActivities();
		SharedPreferences sp = login.getSharedPreferences(
				"groupImage", 0);
		SharedPreferences.Editor editor2 = sp.edit();
		editor2.putString("version", ApkInstaller.getVersionName(login));
		editor2.commit();
		// 跳转到主页面
		Intent intent = new Intent(login, MainActivity.class);
		login.startActivity(intent);
		login.finish();
	}
}
