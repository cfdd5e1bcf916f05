package cn.vellanex.travel.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.Login;
import cn.vellanex.travel.activity.SZ_VellaNex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

	@Test
	public void tintedScreensStartBelowTheStatusBarStrip() {
		Resources system = Resources.getSystem();
		int strip = system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"));
		Activity[] screens = {Robolectric.setupActivity(Login.class), Robolectric.setupActivity(SZ_VellaNex.class)};
		int[] firstViews = {R.id.username, R.id.back};
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < screens.length; i++) {
			int[] at = new int[2];
			screens[i].findViewById(firstViews[i]).getLocationInWindow(at);
			assertTrue(strip > 0 && at[1] >= strip);
		}
	}
}
