// Stand-in for AMap's Marker: keeps its options and position; remove() takes it off its map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
	private final List<Marker> map;
	public final MarkerOptions options;
	private LatLng position;

	public Marker(List<Marker> map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}

	public void remove() {
		map.remove(this);
	}
}
