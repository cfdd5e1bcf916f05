/*
 * Only writes the trimmed body of each what-1 message to the error log; nothing else is done with
 * the reply.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler that logs the server response.
 */
class ResultLogHandler extends Handler {
    private final AA_DaTiKuangActivity activity;

    ResultLogHandler(AA_DaTiKuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            Log.e("查看返回结果", result);
        }
    }
}
