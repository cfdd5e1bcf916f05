/*
 * Shows the header and, if the last load finished, sets the phase to 1, empties the items and
 * reloads the destination-city list via loadAimCity. The refresh is ended either way.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class ReloadListRunnable implements Runnable {
    final F_X_JieBan owner;

    ReloadListRunnable(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.headerContent.setVisibility(View.VISIBLE);
        if (owner.dataLoaded) {
            owner.dataLoaded = false;
            F_X_JieBan.loadPhase = 1;
            owner.items.clear();
            owner.loadAimCity();
        }
        owner.finishRefresh();
    }
}
