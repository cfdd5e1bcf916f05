/*
 * CreateGroupRunnable posts this to the UI thread when group creation throws, and it shows a
 * failure toast there.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils.StringUtils;

class CreateGroupFailureRunnable implements Runnable {
	final CreateGroupRunnable task;
	CreateGroupFailureRunnable(CreateGroupRunnable t) { this.task = t; }

	@Override
	public void run() {
		StringUtils.showToast(task.activity, "失败");
	}
}
