/*
 * Posts the activity's user id list with a group id to the group endpoint in the background, and
 * passes the raw reply to locationHandler as message code 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class SendGroupUsersRunnable implements Runnable {
	final DuiZhang activity;
	SendGroupUsersRunnable(DuiZhang a) { this.activity = a; }

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<>();
		params.put("userids", activity.userIds);
		// The group id is read from AppState.userGender.
		params.put("groupid", AppState.userGender);
		String result = HttpUtils2.post(params, ApiUrls.groupUrl);
		Message obj = activity.locationHandler.obtainMessage();
		obj.what = 1;
		obj.obj = result;
		activity.locationHandler.sendMessage(obj);
	}
}
