// Stand-in for MPermissions: asks the runtime, then calls grant/denied on the caller's X$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {
	public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
		List<String> missing = new ArrayList<String>();
		for (String p : permissions)
			if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
		if (missing.isEmpty()) report(activity, requestCode, true);
		else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		boolean granted = grantResults.length > 0;
		for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
		report(activity, requestCode, granted);
	}

	@SuppressWarnings("unchecked")
	private static void report(Object target, int requestCode, boolean granted) {
		String name = target.getClass().getName() + "$$PermissionProxy";
		PermissionProxy<Object> proxy;
		try {
			proxy = (PermissionProxy<Object>) Class.forName(name, true, target.getClass().getClassLoader()).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("can not find " + name, e);
		}
		if (granted) proxy.grant(target, requestCode);
		else proxy.denied(target, requestCode);
	}
}
