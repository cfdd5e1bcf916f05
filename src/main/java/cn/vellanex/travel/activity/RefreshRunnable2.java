/*
 * Refresh step for F_X_JieBan that shows the header and, only when dataLoaded is true, clears that
 * flag, resets loadPhase to 1, empties the items and calls loadTripList; finishRefresh runs in
 * both cases.
 */
package cn.vellanex.travel.activity;

import android.view.View;

/**
 * Runnable for F_X_JieBan refresh.
 */
class RefreshRunnable2 implements Runnable {
    private final F_X_JieBan activity;

    RefreshRunnable2(F_X_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerContent.setVisibility(View.VISIBLE);
        if (activity.dataLoaded) {
            activity.dataLoaded = false;
            F_X_JieBan.loadPhase = 1;
            activity.items.clear();
            activity.loadTripList();
        }
        activity.finishRefresh();
    }
}
