// Stand-in for AMap's CircleOptions.
package com.amap.api.maps.model;

public class CircleOptions {
	double radius;
	int strokeColor, fillColor;
	float strokeWidth;

	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	public CircleOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public CircleOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}
}
