/*
 * Timer task for MyCodeButton's countdown; it runs on the Timer's background thread, so it only
 * logs and posts message 1 to tickHandler, which does the UI work.
 */
package cn.vellanex.travel.rewrite;

import android.util.Log;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final MyCodeButton button;

    CountdownTask(MyCodeButton myCodeButton) {
        this.button = myCodeButton;
    }

    @Override
    public void run() {
        Log.e("dev", "" + (this.button.remainingMillis / 1000));
        this.button.tickHandler.sendEmptyMessage(1);
    }
}
