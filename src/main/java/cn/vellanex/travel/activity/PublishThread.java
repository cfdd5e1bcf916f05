/*
 * Background thread that posts a BuluoFajieban entry with its title, content and uploaded image
 * paths, then sends the raw response to the given handler as message code 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class PublishThread extends Thread {
	final BuluoFajieban activity;
	final android.os.Handler handler;
	PublishThread(BuluoFajieban a, android.os.Handler h) { this.activity = a; this.handler = h; }

	@Override
	public void run() {
		String[] usermails = AppState.userEmail.split("&");
		// Keeps the first &-separated part of userEmail from index 37 onward; a part shorter than
		// 37 characters throws.
		String userId = usermails[0].substring(37, usermails[0].length());
		Map<String, String> params = new HashMap<>();
		params.put("userid", AppState.userAddress);
		params.put("c_buluoid", "" + userId);
		params.put("titles", activity.titleEdit.getText().toString().trim());
		String str = activity.textBuffer;
		// Drops textBuffer's final character in place, so "a,b," becomes "a,b".
		activity.textBuffer = str.substring(0, activity.textBuffer.length() - 1);
		params.put("pic_small", activity.textBuffer);
		params.put("contents", activity.contentEdit.getText().toString().trim());
		String reslutString = HttpUtils2.post(params, ApiUrls.issueHtUrl);
		Message mMessage = new Message();
		mMessage.what = 1;
		mMessage.obj = reslutString;
		handler.sendMessage(mMessage);
	}
}
