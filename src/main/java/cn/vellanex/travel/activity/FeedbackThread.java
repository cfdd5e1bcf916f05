package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;

/**
 * Sends the feedback with the app's version name and hands the reply back as what=1.
 */
class FeedbackThread implements Runnable {
	final SZFanKuiActivity activity;

	FeedbackThread(SZFanKuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("versions", ApkInstaller.getVersionName(activity));
		map.put("userid", AppState.userAddress);
		map.put("content", activity.feedbackEdit.getText().toString().trim());
		String result = HttpUtils2.post(map, "http://api.server.example:8181/a/discover/wenti");
		Message mes = new Message();
		mes.what = 1;
		mes.obj = result;
		activity.handler.sendMessage(mes);
	}
}
