/*
 * Handler that, on message code 1, tells the owning activity's grid adapter to redraw;
 * ImageSyncRunnable posts these messages.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

class AdapterRefreshHandler extends android.os.Handler {
	final BuluoFajieban.ImageGridAdapter holder;
	AdapterRefreshHandler(BuluoFajieban.ImageGridAdapter h) { this.holder = h; }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				holder.activity.gridAdapter.notifyDataSetChanged();
				break;
		}
		super.handleMessage(msg);
	}
}
