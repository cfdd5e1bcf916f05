/*
 * Clears pageItems and reloads FJ_ChengYuan's member list from page 1, then redraws it and calls
 * finishLoading.
 */
package cn.vellanex.travel.activity;

class ResetListRunnable implements Runnable {
	final FJ_ChengYuan activity;
	ResetListRunnable(FJ_ChengYuan a) { this.activity = a; }

	@Override
	public void run() {
		activity.pageItems.clear();
		activity.page = 1;
		activity.loadPage();
		activity.adapter.notifyDataSetChanged();
		activity.finishLoading();
	}
}
