package cn.vellanex.travel.activity;

class RefreshTask implements Runnable {
	final SYSouSuoActivity activity;

	RefreshTask(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.results.clear();
		activity.search();
		activity.revertiteAdapter.notifyDataSetChanged();
		activity.currentTime();
	}
}
