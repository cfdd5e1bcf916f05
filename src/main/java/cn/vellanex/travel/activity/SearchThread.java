package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.HttpUtils2;

class SearchThread extends Thread {
	final SYSouSuoActivity activity;
	final Handler handler;
	final String key;

	SearchThread(SYSouSuoActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.key = activity.keyword;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("searchkey", key);
		String result = HttpUtils2.post(map, activity.SearchUrl);
		activity.keyword = "";
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		handler.sendMessage(message);
	}
}
