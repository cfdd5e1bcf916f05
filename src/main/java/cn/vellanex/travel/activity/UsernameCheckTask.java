/*
 * Checks whether the phone number typed in the registration form is taken, then signals the
 * activity's handler.
 */
package cn.vellanex.travel.activity;

import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class UsernameCheckTask implements Runnable {

	final ZhuCe activity;

	UsernameCheckTask(ZhuCe activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String usernameString = activity.phoneInput.getText().toString().trim();

		HashMap<String, String> pairs = new HashMap<String, String>();
		pairs.put("userid", usernameString);
		String result = HttpUtils2.post(pairs, ApiUrls.checkUserUrl);
		Log.e("*****************c", result);

		// Reply "0" sends what 1 and reply "1" sends what 2; any other reply sends nothing. The
		// literal is on the left, so a null reply falls through.
		if ("0".equals(result)) {
			activity.handler.sendEmptyMessage(1);
		} else if ("1".equals(result)) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
