/*
 * Starts another search, redraws the friend adapter and logs the time; unlike ClearAndRefreshTask,
 * it keeps the current list.
 */
package cn.vellanex.travel.activity;

class RefreshTask2 implements Runnable {
    RefreshTask2(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void run() {
        
		activity.startSearch();
		activity.friendAdapter.notifyDataSetChanged();
		activity.logCurrentTime();

	}
}
