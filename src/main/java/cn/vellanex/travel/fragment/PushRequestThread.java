package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

// 请求评论我的消息
class PushRequestThread extends Thread {
	final AA_Tuisong1 fragment;
	final Handler handler;
	PushRequestThread(AA_Tuisong1 f, Handler h) { this.fragment = f; this.handler = h; }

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
