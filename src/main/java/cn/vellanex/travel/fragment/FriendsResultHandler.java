/*
 * Takes the server reply delivered with what 1, trims it, logs it and passes it to
 * HaoYou.parseUserInfo; all other codes are ignored.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class FriendsResultHandler extends Handler {

    final HaoYou friends;

    FriendsResultHandler(HaoYou friends) {
        this.friends = friends;
    }


	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// msg.obj must not be null, because toString is called on it.
			String result = msg.obj.toString().trim();
			Log.e("HaoYou返回我结果--", result);
            friends.parseUserInfo(result);
		}
	}
}
