package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class GameHomeHandler extends Handler {
	final WebViewActivity activity;

	GameHomeHandler(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			activity.parseHome(msg.obj.toString());
		}
	}
}
