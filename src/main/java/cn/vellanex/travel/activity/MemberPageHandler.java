package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class MemberPageHandler extends Handler {
	final FJ_ChengYuan activity;

	MemberPageHandler(FJ_ChengYuan a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.parseMembers(msg.obj.toString().trim());
		}
	}
}
