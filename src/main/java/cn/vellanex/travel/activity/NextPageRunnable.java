/*
 * Loads the next page of members into FJ_ChengYuan, redraws the list, then calls finishLoading.
 */
package cn.vellanex.travel.activity;

class NextPageRunnable implements Runnable {
	final FJ_ChengYuan activity;
	NextPageRunnable(FJ_ChengYuan a) { this.activity = a; }

	@Override
	public void run() {
		activity.page += 1;
		activity.loadPage();
		activity.adapter.notifyDataSetChanged();
		activity.finishLoading();
	}
}
