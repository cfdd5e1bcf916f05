/*
 * Empties the friend list, starts a new search, redraws the adapter over the emptied list and logs
 * the current time.
 */
package cn.vellanex.travel.activity;

class ClearAndRefreshTask implements Runnable {
    ClearAndRefreshTask(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void run() {
        
		activity.friends.clear();
		activity.startSearch();
		activity.friendAdapter.notifyDataSetChanged();
		activity.logCurrentTime();
	}
}
