/*
 * Background request that claims a share reward for the current user and, on a reply of "88",
 * shows a toast with the coin award.
 */
package cn.vellanex.travel.activity;

import android.os.Looper;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils.StringUtils;

class ShareRewardRunnable implements Runnable {
	final ShareResultListener2 listener;
	ShareRewardRunnable(ShareResultListener2 l) { this.listener = l; }

	@Override
	public void run() {
		// Prepares a Looper for this worker thread, since a Toast built off the UI thread needs
		// one.
		Looper.prepare();
		HashMap<String, String> params = new HashMap<>();
		params.put("userid", AppState.userAddress);
		params.put("tiaojian", "fenxiang");
		String resultString = HttpUtils2.post(params, ApiUrls.transferCoinUrl);
		if (resultString.equals("88")) {
			StringUtils.showToast(listener.activity, "获得2金币");
		}
	}
}
