// Stand-in for AMap's BitmapDescriptor (a marker icon, here its drawable resource id).
package com.amap.api.maps.model;

public class BitmapDescriptor {
	public final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}
}
