// Stand-in for AMap's MapView: draws nothing; a tap reports a point about 1 m per pixel away from the
// position in amap.latitude / amap.longitude (0,0 if unset) to the map's click listener.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;

public class MapView extends View {
	private final AMap map = new AMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle state) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle state) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
			double lat = Double.parseDouble(System.getProperty("amap.latitude", "0"));
			double lng = Double.parseDouble(System.getProperty("amap.longitude", "0"));
			map.clickListener.onMapClick(new LatLng(lat - (e.getY() - getHeight() / 2f) * 9e-6,
					lng + (e.getX() - getWidth() / 2f) * 9e-6 / Math.cos(Math.toRadians(lat))));
		}
		return true;
	}
}
