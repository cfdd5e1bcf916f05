/*
 * Calls refresh on DuiZhang's message adapter; it holds no state of its own.
 */
package cn.vellanex.travel.activity;

class RefreshRunnable implements Runnable {
	final DuiZhang activity;
	RefreshRunnable(DuiZhang a) { this.activity = a; }

	@Override
	public void run() {
		activity.messageAdapter.refresh();
	}
}
