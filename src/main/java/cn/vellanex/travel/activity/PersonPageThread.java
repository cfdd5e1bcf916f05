/*
 * Background fetch of a personal page: posts the friend id to the personpage endpoint and passes
 * the raw reply string to the activity's resultHandler as a message with what set to 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.HttpUtils2;

class PersonPageThread extends Thread {
    PersonPageThread(AddFriendActivity ma) {
		this.activity = ma;
	}

	final AddFriendActivity activity;

	@Override
    public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", activity.friendId);
		String result = HttpUtils2.post(map, "http://api.travelapp.example:8181/a/common/personpage");
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.resultHandler.sendMessage(msg);
	}
}
