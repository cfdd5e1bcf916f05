/*
 * A button that runs a resend countdown after each click. onClick calls any external listener,
 * then startTimer prepares a Timer and a CountdownTask, which posts once per second to
 * CountdownHandler until stopTimer ends it. saveState records the time left and the current
 * wall-clock moment in the shared static MyApp.timestamps, and restoreState reads them back to
 * resume the countdown.
 */
package cn.vellanex.travel.rewrite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.vellanex.travel.utils.MyApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyCodeButton extends Button implements View.OnClickListener {
    private long durationMillis = 60000;
    private View.OnClickListener externalClickListener;
    /**
     * Milliseconds left in the current countdown, set from durationMillis by startTimer and
     * lowered by 1000 per tick in CountdownHandler.
     */
    long remainingMillis;
    String resendText = "s后重发";
    String defaultText = "获取验证码";
    @SuppressLint({"HandlerLeak"})
    Handler tickHandler = new CountdownHandler(this);
    private Timer timer;
    private TimerTask timerTask;
    private final String timeKey = "time";
    private final String ctimeKey = "ctime";
    Map<String, Long> savedState = new HashMap();

    public MyCodeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public MyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Only prepares the Timer and the task; callers must schedule the task themselves, as onClick
     * and restoreState do.
     */
    private void startTimer() {
        this.remainingMillis = this.durationMillis;
        this.timer = new Timer();
        this.timerTask = new CountdownTask(this);
    }

    final void stopTimer() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = null;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The button's own instance goes to the real View listener; any other listener is only
        // stored and is called first from onClick, so outside code cannot replace the countdown.
        if (l instanceof MyCodeButton) {
            super.setOnClickListener(l);
        } else {
            this.externalClickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (this.externalClickListener != null) {
            this.externalClickListener.onClick(v);
        }
        startTimer();
        setText((this.remainingMillis / 1000) + this.resendText);
        setEnabled(false);
        // A delay of 0 runs the first tick at once, then one tick every 1000 ms; the button was
        // disabled just before, so further taps cannot start a second timer meanwhile.
        this.timer.schedule(this.timerTask, 0, 1000);
    }

    public void saveState() {
    	if(MyApp.timestamps==null){
    		MyApp.timestamps = new HashMap<>();
    	}
        MyApp.timestamps.put("time", Long.valueOf(this.remainingMillis));
        MyApp.timestamps.put("ctime", Long.valueOf(System.currentTimeMillis()));
        stopTimer();
        Log.e("dev", "onDestroy");
    }

    public void restoreState(Bundle bundle) {
        Log.e("dev", "" + MyApp.timestamps);
        if (MyApp.timestamps != null && MyApp.timestamps.size() > 0) {
            // The result is the time elapsed since saveState minus the time that was left. For
            // example, 30000 ms saved and 10000 ms elapsed give -20000, so 20 s remain. A positive
            // result means the countdown had already run out, and nothing is resumed.
            long newRemainingMillis = (System.currentTimeMillis() - ((Long) MyApp.timestamps.get("ctime")).longValue()) - ((Long) MyApp.timestamps.get("time")).longValue();
            // Clearing the entries means a later call resumes nothing until saveState runs again.
            MyApp.timestamps.clear();
            if (newRemainingMillis <= 0) {
                startTimer();
                // startTimer set the full duration, so the restored time overwrites it before the
                // first tick runs.
                this.remainingMillis = Math.abs(newRemainingMillis);
                this.timer.schedule(this.timerTask, 0, 1000);
                setText((this.remainingMillis / 1000) + this.resendText);
                setEnabled(false);
            }
        }
    }

    public MyCodeButton setResendText(String resendText) {
        this.resendText = resendText;
        return this;
    }

    public MyCodeButton setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        setText(defaultText);
        return this;
    }

    public MyCodeButton setDuration(long duration) {
        this.durationMillis = duration;
        return this;
    }
}
