/*
 * Starts a worker thread that fetches the next friends page, then updates the owner's refresh time
 * at once without waiting for the reply.
 */
package cn.vellanex.travel.activity;

class LoadMoreRunnable implements Runnable {
    final FuJinActivity owner;

    LoadMoreRunnable(FuJinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Thread thread = new Thread(new LoadMorePageRunnable(this));
        thread.start();
        owner.updateRefreshTime();
    }
}
