package cn.vellanex.travel.XCiTy;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.vellanex.travel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XCiTyTest {

	@Before
	public void locate() {
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		System.setProperty("amap.city", "杭州市");
	}

	@After
	public void clear() {
		System.clearProperty("amap.latitude");
	}

	private static String header(XCiTy c, int id) {
		return ((TextView) c.cityAdapter.getView(0, null, c.cityListView).findViewById(id)).getText().toString();
	}

	@Test
	public void citiesFromTheDatabaseLetterIndexPinyinSearchLocatedAndRecentCity() throws Exception {
		XCiTy c = Robolectric.setupActivity(XCiTy.class);
		assertEquals(54, c.allCities.size());
		assertEquals("安庆", c.allCities.get(4).getName());
		await(() -> c.locateState == 2);
		assertEquals("杭州", header(c, R.id.lng_city));
		c.letterListView.layout(0, 0, 31, 310);
		c.letterListView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 55, 0));
		assertEquals("B", ((TextView) c.cityListView.getAdapter().getView(c.cityListView.getSelectedItemPosition(), null, c.cityListView).findViewById(R.id.alpha)).getText().toString());
		((TextView) c.findViewById(R.id.sh)).setText("hangz");
		assertEquals(View.VISIBLE, c.searchListView.getVisibility());
		assertEquals("杭州", c.searchResults.get(0).getName());
		c.searchListView.performItemClick(null, 0, 0);
		toast("杭州");
		assertTrue(c.isFinishing());
		XCiTy again = Robolectric.setupActivity(XCiTy.class);
		assertEquals("杭州", again.recentCities.get(0));
		GridView recent = (GridView) again.cityAdapter.getView(1, null, again.cityListView).findViewById(R.id.recent_city);
		assertEquals(1, recent.getAdapter().getCount());
		((TextView) again.findViewById(R.id.sh)).setText("zzz");
		assertEquals(View.VISIBLE, again.noResultView.getVisibility());
		assertEquals("BJ·", PinyinUtil.toPinyinInitials("北京·")); // a sign without a reading is kept
	}

	@Test
	public void aFailedFixOffersToLocateAgain() throws Exception {
		clear();
		XCiTy c = Robolectric.setupActivity(XCiTy.class);
		await(() -> c.locateState == 3);
		assertEquals("未定位到城市,请选择", header(c, R.id.locateHint));
		locate();
		c.cityAdapter.getView(0, null, c.cityListView).findViewById(R.id.lng_city).performClick();
		await(() -> c.locateState == 2);
		c.cityAdapter.getView(0, null, c.cityListView).findViewById(R.id.lng_city).performClick();
		toast("杭州");
		assertTrue(c.isFinishing());
	}
}
