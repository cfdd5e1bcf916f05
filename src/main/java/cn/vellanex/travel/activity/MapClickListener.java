/*
 * Moves DuiZhang's single flag marker and circle to each tapped map point and records that point
 * in AppState.latLng, which SendLocationRunnable later reads.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.MapOverlayUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
	final DuiZhang activity;
	MapClickListener(DuiZhang a) { this.activity = a; }

	@Override
	public void onMapClick(LatLng latLng) {
		// If both are null, this is the first tap; otherwise the old pair is removed so only one
		// marker and one circle remain.
		if (activity.circle == null && activity.marker == null) {
			activity.marker = MapOverlayUtils.addMarker(latLng, activity.aMap, R.drawable.qizi);
			activity.circle = MapOverlayUtils.addCircle(latLng, activity.aMap);
		} else {
			activity.circle.remove();
			activity.marker.remove();
			activity.marker = MapOverlayUtils.addMarker(latLng, activity.aMap, R.drawable.qizi);
			activity.circle = MapOverlayUtils.addCircle(latLng, activity.aMap);
		}
		AppState.latLng = latLng;
	}
}
