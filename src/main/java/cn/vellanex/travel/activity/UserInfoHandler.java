/*
 * Passes trimmed what = 1 responses to parseUserInfo on the looper of the thread that built this
 * handler; other tags are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler extends Handler {
	final MainActivity activity;

	UserInfoHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String fetchUserInfo = msg.obj.toString().trim();
			activity.parseUserInfo(fetchUserInfo);
		}

	}
}
