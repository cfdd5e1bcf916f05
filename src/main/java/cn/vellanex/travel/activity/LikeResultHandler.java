/*
 * Shows a failure toast for a what-3 reply only when the trimmed text is exactly "02"; "88" and
 * every other reply return without any message.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler for FJ_JieBan like results.
 */
class LikeResultHandler extends Handler {
    private final FJ_JieBan activity;

    LikeResultHandler(FJ_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            String result = msg.obj.toString().trim();
            if (result.equals("88") || !result.equals("02")) {
                return;
            }
            Toast.makeText(activity, "点赞失败！", Toast.LENGTH_LONG).show();
        }
    }
}
