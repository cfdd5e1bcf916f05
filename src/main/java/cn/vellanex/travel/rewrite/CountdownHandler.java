/*
 * Performs one countdown tick for MyCodeButton on its handler's thread: it updates the label and
 * ends the countdown once the time runs out.
 */
package cn.vellanex.travel.rewrite;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final MyCodeButton button;

    CountdownHandler(MyCodeButton myCodeButton) {
        this.button = myCodeButton;
    }

    @Override
    public void handleMessage(Message msg) {
        // The label shows whole seconds before 1000 is subtracted. From 60000 ms the ticks show
        // 60, 59 and on down to 1. The tick at 0 ms drops the value to -1000, so in that same call
        // the button is re-enabled and the default text replaces the 0.
        this.button.setText((this.button.remainingMillis / 1000) + this.button.resendText);
        MyCodeButton myCodeButton = this.button;
        myCodeButton.remainingMillis -= 1000;
        if (this.button.remainingMillis < 0) {
            this.button.setEnabled(true);
            this.button.setText(this.button.defaultText);
            this.button.stopTimer();
        }
    }
}
