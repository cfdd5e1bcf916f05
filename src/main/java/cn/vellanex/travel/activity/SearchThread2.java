/*
 * Posts the search key to the activity's searchUrl off the UI thread and sends the reply to the
 * given handler with what set to 1.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.HttpUtils2;

class SearchThread2 extends Thread {
    SearchThread2(AddHaoYouActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// The keyword is copied at construction, so later changes to it do not alter this request.
		this.key = activity.keyword;
	}

	final AddHaoYouActivity activity;
	final Handler handler;
	final String key;

	@Override
    public void run() {
		HashMap<String, String> pairs = new HashMap<String, String>();
		pairs.put("searchkey", key);
		String result = HttpUtils2.post(pairs, activity.searchUrl);

		// Clears the shared keyword once the request returns, before the reply is delivered.
		activity.keyword = "";

		final Message message = new Message();
		message.what = 1;
		message.obj = result;
		handler.sendMessage(message);
	}
}
