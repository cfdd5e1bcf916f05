/*
 * Runs the message adapter's refreshSelectLast on DuiZhang's chat list.
 */
package cn.vellanex.travel.activity;

class RefreshLastRunnable implements Runnable {
	final DuiZhang activity;
	RefreshLastRunnable(DuiZhang a) { this.activity = a; }

	@Override
	public void run() {
		activity.messageAdapter.refreshSelectLast();
	}
}
