/*
 * Hands card data arriving as messages to HuaDongActivity.parseCards() on the thread whose Looper
 * the handler was created on.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;

class HuaDongMessageHandler extends Handler {
    final HuaDongActivity activity;

    HuaDongMessageHandler(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 5 is handled; its obj must be non-null and reaches parseCards() as trimmed
        // text.
        if (msg.what == 5) {
            String s = msg.obj.toString().trim();
            this.activity.parseCards(s);
        }
    }
}
