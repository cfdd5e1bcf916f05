package cn.vellanex.travel.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.vellanex.travel.R;

@RunWith(RobolectricTestRunner.class)
public class GudioYDActivityTest {

	@Test
	public void fourPagesSwipeAndTheIndicatorFollows() {
		GudioYDActivity activity = Robolectric.setupActivity(GudioYDActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		LinearLayout dots = (LinearLayout) activity.findViewById(R.id.circles);
		assertEquals(4, pager.getAdapter().getCount());
		for (int page = 0; page < 4; page++) {
			pager.setCurrentItem(page);
			assertEquals(page, pager.getCurrentItem());
			assertEquals(4, dots.getChildCount());
			for (int i = 0; i < 4; i++) {
				int expected = i == page ? R.drawable.yindao : R.drawable.yidaowite;
				assertEquals(expected, Shadows.shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
			}
		}
	}
}
