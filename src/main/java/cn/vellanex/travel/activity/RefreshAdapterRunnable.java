/*
 * Restarts the owner's city list from phase 1 when the last load has finished. It empties the
 * items, refreshes the adapter and reloads; the refresh is ended either way.
 */
package cn.vellanex.travel.activity;

class RefreshAdapterRunnable implements Runnable {
    final F_X_JieBan owner;

    RefreshAdapterRunnable(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dataLoaded) {
            owner.items.clear();
            // Notifying right after clear stops the adapter from showing rows that no longer
            // exist.
            owner.listAdapter.notifyDataSetChanged();
            F_X_JieBan.loadPhase = 1;
            owner.dataLoaded = false;
            owner.loadCityList();
        }
        owner.finishRefresh();
    }
}
