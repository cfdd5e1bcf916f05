/*
 * Logs the trimmed response text carried by what = 2 messages, such as those DeviceIdUpdateThread
 * sends; other message types are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ResultLogHandler2 extends Handler {
	final MainActivity activity;

	ResultLogHandler2(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			Log.e("显示返回结果****", msg.obj.toString().trim().toString());
		}

	}
}
