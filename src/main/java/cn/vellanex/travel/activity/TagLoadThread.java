/*
 * Runs postTags off the UI thread and sends what 1 to the handler only after it returns, so the
 * handler sees the finished result.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class TagLoadThread extends Thread {
	TagLoadThread(ZCBiaoQian ma, Handler mHandler) {
		this.activity = ma;
		this.mHandler = mHandler;
	}

	final ZCBiaoQian activity;
	final Handler mHandler;

	@Override
	public void run() {
		activity.postTags();
		Message msg = new Message();
		msg.what = 1;
		mHandler.sendMessage(msg);
	}
}
