// Stand-in for AMap's AMapLocationClient (device location): delivers on the main thread the position in
// the system properties amap.latitude / amap.longitude (+ amap.province, amap.city, amap.district);
// with no position set the fix fails with error code 12. Repeats every interval unless once.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private final Runnable fix = new Runnable() {
		public void run() {
			if (listener != null) listener.onLocationChanged(locate(option));
			if (!option.onceLocation) handler.postDelayed(this, option.interval);
		}
	};

	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		handler.removeCallbacks(fix);
		handler.post(fix);
	}

	public void stopLocation() {
		handler.removeCallbacks(fix);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	static AMapLocation locate(AMapLocationClientOption option) {
		AMapLocation l = new AMapLocation("lbs");
		String lat = System.getProperty("amap.latitude"), lng = System.getProperty("amap.longitude");
		if (lat == null || lng == null) {
			l.errorCode = 12;
			return l;
		}
		l.setLatitude(Double.parseDouble(lat));
		l.setLongitude(Double.parseDouble(lng));
		if (option.needAddress) {
			l.province = System.getProperty("amap.province", "");
			l.city = System.getProperty("amap.city", "");
			l.district = System.getProperty("amap.district", "");
		}
		return l;
	}
}
