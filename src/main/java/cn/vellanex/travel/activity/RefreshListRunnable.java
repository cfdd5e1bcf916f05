/*
 * Shows the header, then restarts paging if the last load finished: phase goes to 1, items are
 * emptied and the user list reloads. The refresh is ended either way.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class RefreshListRunnable implements Runnable {
    final F_X_JieBan owner;

    RefreshListRunnable(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.headerContent.setVisibility(View.VISIBLE);
        if (owner.dataLoaded) {
            owner.dataLoaded = false;
            F_X_JieBan.loadPhase = 1;
            owner.items.clear();
            owner.loadUserList();
        }
        owner.finishRefresh();
    }
}
