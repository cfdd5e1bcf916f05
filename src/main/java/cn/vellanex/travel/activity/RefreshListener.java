/*
 * On pull-to-refresh, schedules LoadMoreMessagesRunnable one second later on a Handler bound to
 * the calling thread's looper.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final DuiZhang activity;
	RefreshListener(DuiZhang a) { this.activity = a; }

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new LoadMoreMessagesRunnable(this), 1000);
	}
}
