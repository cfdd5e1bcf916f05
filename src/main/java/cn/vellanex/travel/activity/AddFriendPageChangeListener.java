/*
 * Keeps the add-friend screen's page indicators in step with the pager by passing each newly
 * selected page index to the activity; scroll callbacks do nothing.
 */
package cn.vellanex.travel.activity;

import android.support.v4.view.ViewPager;

class AddFriendPageChangeListener implements ViewPager.OnPageChangeListener {
	final AddFriendActivity activity;

	AddFriendPageChangeListener(AddFriendActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The selected index is marked first, then the activity's indicatorViews are redrawn.
		activity.selectIndicator(arg0);
		activity.showIndicators(activity.indicatorViews);
	}
}
