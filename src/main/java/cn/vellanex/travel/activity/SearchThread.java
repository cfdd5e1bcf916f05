package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.HttpUtils2;

class SearchThread extends Thread {
	final SYSouSuoActivity activity;
	final Handler handler;

	SearchThread(SYSouSuoActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("searchkey", activity.keyword);
		String result = HttpUtils2.post(map, activity.SearchUrl);
		activity.keyword = "";
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		handler.sendMessage(message);
	}
}
