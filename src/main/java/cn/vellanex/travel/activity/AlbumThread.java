package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

/**
 * Deletes photoUrl from the album when given, then loads the album (what=1).
 */
class AlbumThread extends Thread {
	final MyPicTure activity;
	final String photoUrl;

	AlbumThread(MyPicTure activity, String photoUrl) {
		this.activity = activity;
		this.photoUrl = photoUrl;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", AppState.userAddress);
		if (photoUrl != null) {
			map.put("url", photoUrl);
			HttpUtils2.post(map, ApiUrls.photoDelUrl);
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = HttpUtils2.post(map, ApiUrls.photoAlbumUrl);
		activity.handler.sendMessage(msg);
	}
}
