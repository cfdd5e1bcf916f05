package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Requests one page of a plan's members (the "member" list of the plan detail) → what=1.
 */
class MemberPageThread extends Thread {
	final FJ_ChengYuan activity;
	final Handler handler;

	MemberPageThread(FJ_ChengYuan a, Handler h) {
		this.activity = a;
		this.handler = h;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", AppState.userAddress);
		params.put("cid", activity.cid);
		params.put("page", "" + activity.page);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = HttpUtils2.post(params, ApiUrls.discoverMessageUrl);
		handler.sendMessage(msg);
	}
}
