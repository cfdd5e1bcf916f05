/*
 * Background job that posts the current user id with a share condition to the coin endpoint. It
 * shows a toast through the listener's activity only when the reply is exactly "88".
 */
package cn.vellanex.travel.activity;

import android.os.Looper;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils.StringUtils;

class CoinRewardTask implements Runnable {
	 
    CoinRewardTask(ShareResultListener4 p) {
		this.shareListener = p;
	}

	final ShareResultListener4 shareListener;

	@Override
	public void run() {
		// Prepares a Looper on this worker thread, because the toast below is created from this
		// thread, not the UI thread.
		Looper.prepare();
		String url = "http://api.travelapp.example:8181/a/discover/zhuanjinbi";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", AppState.userAddress);
		map.put("tiaojian", "fenxiang");
		String coinCountResult = HttpUtils2.post(map, url);

		if (coinCountResult.equals("88")) {
			StringUtils.showToast(shareListener.activity, "获得2金币");
		}
		
	}
	
}
