/*
 * Passes the trimmed body of each what-1 message to the activity's parseDetailResult on the
 * handler's thread; messages with other codes are dropped.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for FJ_JieBan data results.
 */
class DataResultHandler extends Handler {
    private final FJ_JieBan activity;

    DataResultHandler(FJ_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            activity.parseDetailResult(result);
        }
    }
}
