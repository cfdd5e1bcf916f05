/*
 * Runs one second after a successful group sync: it reloads QunLiao's group list, then hides its
 * progress bar.
 */
package cn.vellanex.travel.fragment;

import android.view.View;

class GroupRefreshDelayRunnable implements Runnable{

    final GroupRefreshResultRunnable task;

    GroupRefreshDelayRunnable(GroupRefreshResultRunnable r) {
        this.task = r;
    }

    @Override
    public void run() {
        task.outer.groupFragment.refreshGroups();
        task.outer.groupFragment.progressBar.setVisibility(View.GONE);
    }

}
