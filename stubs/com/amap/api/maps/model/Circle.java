// Stand-in for AMap's Circle: keeps its options and centre; remove() takes it off its map.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
	private final List<Circle> map;
	public final CircleOptions options;
	private LatLng center;

	public Circle(List<Circle> map, CircleOptions options) {
		this.map = map;
		this.options = options;
	}

	public void setCenter(LatLng center) {
		this.center = center;
	}

	public LatLng getCenter() {
		return center;
	}

	public double getRadius() {
		return options.radius;
	}

	public void remove() {
		map.remove(this);
	}
}
