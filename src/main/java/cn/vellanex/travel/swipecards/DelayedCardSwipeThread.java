/*
 * Throws the top card of HuaDongActivity's stack out automatically after a short pause, on a
 * thread of its own.
 */
package cn.vellanex.travel.swipecards;

import cn.vellanex.travel.entity.AppState;

class DelayedCardSwipeThread extends Thread {
    final HuaDongActivity activity;

    DelayedCardSwipeThread(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        try {
            // Waits 430 ms first; if the thread is interrupted during the wait, no swipe happens
            // and only the stack trace is printed.
            sleep(430L);
            // pageSize picks the direction in which the top card is thrown out
            if (AppState.pageSize == 0) {
                this.activity.swipeView.getTopCardListener().selectLeft();
            } else {
                this.activity.swipeView.getTopCardListener().selectRight();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
