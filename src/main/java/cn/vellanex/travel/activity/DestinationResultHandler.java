/*
 * For what-3 messages, logs the destination-city reply, hands it to the activity's parseUserList
 * and hides the header content, the same steps CityResultHandler and TimeResultHandler take for
 * codes 2 and 4.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Handler for destination city result.
 */
class DestinationResultHandler extends Handler {
    private final F_X_JieBan activity;

    DestinationResultHandler(F_X_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            String result = msg.obj.toString().trim();
            Log.e("***目的地城市Activity=>***", result);
            activity.parseUserList(result);
            activity.headerContent.setVisibility(View.GONE);
        }
    }
}
