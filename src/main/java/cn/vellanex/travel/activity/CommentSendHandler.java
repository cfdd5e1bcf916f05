package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * FJ_JieBan's uiHandler: after the lottery check (what 1, or 2 when its first entry was blank) sends the
 * comment prepared by prepareSend.
 */
class CommentSendHandler extends Handler {
	final FJ_JieBan activity;

	CommentSendHandler(FJ_JieBan a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 || msg.what == 2) {
			activity.commentThread.start();
		}
	}
}
