/*
 * Logs the trimmed what-1 reply and, only when it equals "88", empties the activity's comment and
 * praise lists and calls reloadPage; any other reply leaves the page as it is.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler for join group result.
 */
class JoinGroupResultHandler extends Handler {
    private final FJ_JieBan activity;

    JoinGroupResultHandler(FJ_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            Log.e("FJ_JieBan", "加入群聊返回值--" + result);
            if (result.equals("88")) {
                activity.commentItems.clear();
                activity.praiseItems.clear();
                activity.reloadPage();
            }
        }
    }
}
