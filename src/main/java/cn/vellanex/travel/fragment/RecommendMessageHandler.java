package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class RecommendMessageHandler extends Handler {
	final AA_Tuisong2 fragment;
	RecommendMessageHandler(AA_Tuisong2 f) { this.fragment = f; }

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 7) {
			fragment.parseUsers(msg.obj.toString().trim());
		}
	}
}
