package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class FaXianMessageHandler extends Handler {
	final FaXian fragment;

	FaXianMessageHandler(FaXian faXian) {
		this.fragment = faXian;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			fragment.parseImages(msg.obj.toString().trim());
		}
	}
}
