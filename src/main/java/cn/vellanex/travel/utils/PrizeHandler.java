/*
 * Opens JinBiActivity with the coin count as the jinbiNums extra on a what=1 message; all other
 * messages are ignored.
 */
package cn.vellanex.travel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.activity.JinBiActivity;

final class PrizeHandler extends Handler {
    final Context activity;

    PrizeHandler(Context activity) {
        // The no-argument Handler constructor binds to the constructing thread's Looper, so it
        // must be created on such a thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Intent intent = new Intent(activity, JinBiActivity.class);
            intent.putExtra("jinbiNums", (String) msg.obj);
            activity.startActivity(intent);
        }
    }
}
