package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class AlbumHandler extends Handler {
	final MyPicTure activity;

	AlbumHandler(MyPicTure activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.parseAlbum(msg.obj.toString().trim());
		}
	}
}
