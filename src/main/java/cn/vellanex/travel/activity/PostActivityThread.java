/*
 * Background thread that posts a new trip from FJ_FaJieBan to the server and hands the raw
 * response to the activity's handler as message code 1. It builds the request from shared
 * AppState, the activity's fields and views, and the accumulated image path text.
 */
package cn.vellanex.travel.activity;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class PostActivityThread extends Thread {
	final FJ_FaJieBan activity;
	PostActivityThread(FJ_FaJieBan a) { this.activity = a; }

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("userid", AppState.userAddress);
		Log.e("ASASASSASAS", params + AppState.userAddress);
		// A blank or missing province or city falls back to a fixed default.
		if (AppState.currentProvince != null && !AppState.currentProvince.equals("")) {
			params.put("provinces", AppState.currentProvince);
		} else {
			params.put("provinces", "河南");
		}
		if (AppState.currentCity != null && !AppState.currentCity.equals("")) {
			params.put("city", AppState.currentCity);
		} else {
			params.put("city", "郑州");
		}
		params.put("start", activity.departureCity);
		params.put("destination", activity.destinations);
		params.put("act_date", activity.startDateView.getText().toString().trim());
		params.put("endtime", activity.stopDateView.getText().toString().trim());
		params.put("accept", "" + activity.pickerIndex);
		params.put("allow", "" + activity.shareFlag);
		// The tags come from the launching intent's plist extra.
		params.put("tag", activity.getIntent().getStringExtra("plist"));
		// Trims the field in place by dropping its final character, so "a,b," becomes "a,b"; an
		// empty string would throw here.
		String str = activity.accumulatedText;
		activity.accumulatedText = str.substring(0, activity.accumulatedText.length() - 1);
		params.put("pic_small", activity.accumulatedText);
		params.put("contents", activity.contentEdit.getText().toString().trim());
		Log.e("ASASASSASAS", params + AppState.userAddress);
		String resultString = HttpUtils2.post(params, ApiUrls.issueCoinUrl);
		Log.i("######发送结伴######", resultString);
		Message message = new Message();
		message.what = 1;
		message.obj = resultString;
		activity.handler.sendMessage(message);
	}
}
