/*
 * Handles only messages whose what is 3, the code FilterThread posts. It trims the response text,
 * logs it and passes it to the activity's parseCards; other codes are ignored.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class FilterParamHandler extends Handler {

    final HuaDongActivity activity;

    FilterParamHandler(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            String result = msg.obj.toString().trim();
            Log.e("##筛选网络参数 hdActivity--",result);
            activity.parseCards(result);
        }
    }
}
