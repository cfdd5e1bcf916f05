package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

// 请求赞我的消息
class RecommendRequestThread extends Thread {
	final AA_Tuisong2 fragment;
	final Handler handler;
	RecommendRequestThread(AA_Tuisong2 f, Handler h) { this.fragment = f; this.handler = h; }

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", AppState.userAddress);
		Message message = new Message();
		message.what = 7;
		message.obj = HttpUtils2.post(map, fragment.friendUrl);
		handler.sendMessage(message);
	}
}
