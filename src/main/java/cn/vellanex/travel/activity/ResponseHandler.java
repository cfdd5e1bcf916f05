/*
 * Logs each trimmed what-1 reply and passes it to the activity's parseReplyResult on the handler's
 * thread; other codes are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler for FJ_JieBan response results.
 */
class ResponseHandler extends Handler {
    private final FJ_JieBan activity;

    ResponseHandler(FJ_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            Log.e("FJ_JieBan返回我结果--", result);
            activity.parseReplyResult(result);
        }
    }
}
