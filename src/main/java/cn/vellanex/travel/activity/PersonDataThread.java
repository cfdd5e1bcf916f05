package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.utils.HttpUtils2;

class PersonDataThread extends Thread {
	final ShouYe_DaTa activity;

	PersonDataThread(ShouYe_DaTa activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", activity.userId);
		String result = HttpUtils2.post(map, ShouYe_DaTa.PERSON_PAGE_URL_2);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.messageHandler.sendMessage(msg);
	}
}
