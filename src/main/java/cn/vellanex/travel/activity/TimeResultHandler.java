/*
 * For what-4 messages, logs the time reply, hands it to the activity's parseUserList and hides the
 * header content, the same steps the city and destination handlers take for codes 2 and 3.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Handler for time result.
 */
class TimeResultHandler extends Handler {
    private final F_X_JieBan activity;

    TimeResultHandler(F_X_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4) {
            String result = msg.obj.toString().trim();
            Log.e("***time Activity=>***", result);
            activity.parseUserList(result);
            activity.headerContent.setVisibility(View.GONE);
        }
    }
}
