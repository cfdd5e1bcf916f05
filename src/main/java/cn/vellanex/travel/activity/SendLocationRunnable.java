/*
 * Sends the map point stored in AppState.latLng and the group id to the server; on a reply of "88"
 * it posts a location message to the chat and closes DuiZhang.
 */
package cn.vellanex.travel.activity;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils.StringUtils;

class SendLocationRunnable implements Runnable {
	final DuiZhang activity;
	SendLocationRunnable(DuiZhang a) { this.activity = a; }

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<>();
		params.put("lng", "" + AppState.latLng.longitude);
		params.put("lat", "" + AppState.latLng.latitude);
		params.put("groupid", AppState.userGender);
		String result = HttpUtils2.get(params, "http://api.app.example:8181/a/my/site");
		// Any other reply leaves the screen open and sends no message.
		if (StringUtils.isEqual("88", result)) {
			DuiZhang.sendLocationMessage(activity,
					AppState.latLng.latitude, AppState.latLng.longitude,
					"", "群主发起了队长模式，点击进入");
			activity.finish();
		}
	}
}
