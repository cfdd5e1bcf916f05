/*
 * Sends the trimmed body of what-2 messages to parseAimCity; StartCityRequestThread also uses code
 * 2, and its reply reaches whichever handler it was given.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that passes the result to F_X_JieBan for parsing.
 */
class ShowResultHandler extends Handler {
    private final F_X_JieBan activity;

    ShowResultHandler(F_X_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            String result = msg.obj.toString().trim();
            activity.parseAimCity(result);
        }
    }
}
