package cn.vellanex.travel.activity;

class LoadMoreTask implements Runnable {
	final SYSouSuoActivity activity;

	LoadMoreTask(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.search();
		activity.revertiteAdapter.notifyDataSetChanged();
		activity.currentTime();
	}
}
