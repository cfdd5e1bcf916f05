/*
 * Advances the shared load phase and reloads the city list only if the last load is marked done;
 * the refresh is ended in every case.
 */
package cn.vellanex.travel.activity;

class PageIncrementRunnable implements Runnable {
    final F_X_JieBan owner;

    PageIncrementRunnable(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ++F_X_JieBan.loadPhase;
        if (owner.dataLoaded) {
            // Clearing dataLoaded before loading stops a second load from starting until the flag
            // is set again.
            owner.dataLoaded = false;
            owner.loadCityList();
        }
        owner.finishRefresh();
    }
}
