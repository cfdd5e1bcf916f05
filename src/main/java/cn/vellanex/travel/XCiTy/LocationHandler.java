/*
 * Turns location results into XCiTy state: what codes 0, 1 and 2 set locateState to 1, 2 and 3,
 * and each rebinds the city adapter so the list redraws. The ready flag works as a one-shot gate,
 * so only one message is applied until ready is set true again.
 */
package cn.vellanex.travel.XCiTy;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;

/**
 * 定位消息处理器
 * 
 *
 */
class LocationHandler extends Handler {
	private final XCiTy activity;

	LocationHandler(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message paramMessage) {

		if (activity.ready) {
			activity.ready = false;
		} else {
			return;
		}
		
		switch (paramMessage.what) {
		case 0:
			activity.locateState = 1;
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.cityAdapter.notifyDataSetChanged();
			break;
		case 1:
			AMapLocation location = (AMapLocation) paramMessage.obj;
			// Drops the final character of the city name, so a 3-character name keeps its first 2.
			activity.locatedCity = location.getCity().substring(0,
					location.getCity().length() - 1);
			activity.locateState = 2;
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.cityAdapter.notifyDataSetChanged();
			break;
		case 2:
			activity.locateState = 3;
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.cityAdapter.notifyDataSetChanged();
			break;
		}
	}
}
