/*
 * Posted to the UI thread when AddContactRunnable's request throws; run is empty, so the failure
 * is only logged.
 */
package cn.vellanex.travel.swipecards;

class AddContactFailedRunnable implements Runnable {
    final AddContactRunnable parent;

    AddContactFailedRunnable(AddContactRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
    }
}
