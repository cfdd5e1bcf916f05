package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

/**
 * Sends the report about AppState.userHobby (set by the profile menu) and hands the reply back as what=2.
 */
class ReportThread implements Runnable {
	final SZFanKuiActivity activity;

	ReportThread(SZFanKuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userids", AppState.userHobby);
		map.put("userid", AppState.userAddress);
		map.put("content", activity.feedbackEdit.getText().toString().trim());
		String results = HttpUtils2.post(map, "http://api.server.example:8181/a/discover/jubao");
		Message m = new Message();
		m.what = 2;
		m.obj = results;
		activity.handler.sendMessage(m);
	}
}
