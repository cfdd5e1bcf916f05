/*
 * Handles only messages whose what is 1, the code NextPageThread posts. It trims the response
 * text, logs it and passes it to the activity's parseCards; other codes are ignored.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DefaultRefreshHandler extends Handler {

    final HuaDongActivity activity;

    DefaultRefreshHandler(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            Log.e("##默认刷新sex---",result);
            activity.parseCards(result);
        }

    }
}
