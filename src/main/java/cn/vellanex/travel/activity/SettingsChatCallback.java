/*
 * EMCallBack for a chat SDK call from the settings screen: success and error are handed to the UI
 * thread as SuccessUiTask and ErrorUiTask, and progress is ignored.
 */
package cn.vellanex.travel.activity;

import com.easemob.EMCallBack;

class SettingsChatCallback implements EMCallBack {

	SettingsChatCallback(WoDeSheZi paramWoDeSheZi) {
		settings = paramWoDeSheZi;
	}
	@Override
	public void onError(int paramInt, String paramString) {
		settings.runOnUiThread(new ErrorUiTask(this));
	}

	@Override
	public void onProgress(int paramInt, String paramString) {
	}

	@Override
	public void onSuccess() {
		settings.runOnUiThread(new SuccessUiTask(this));
	}

	final WoDeSheZi settings;

}
