/*
 * Takes the start-city reply posted under what 2, logs it, hands it to the activity's
 * parseUserList and hides the list header; other message codes are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Handler for start city result.
 */
class CityResultHandler extends Handler {
    private final F_X_JieBan activity;

    CityResultHandler(F_X_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            String result = msg.obj.toString().trim();
            Log.e("***开始城市3Activity=>***", result);
            activity.parseUserList(result);
            activity.headerContent.setVisibility(View.GONE);
        }
    }
}
