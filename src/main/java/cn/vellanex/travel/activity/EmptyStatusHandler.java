/*
 * Acts only on message 7, whose reply it reads as trimmed text; every other message code is
 * ignored, and a null obj would throw on toString.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class EmptyStatusHandler extends Handler {
    final F_X_JieBan owner;

    EmptyStatusHandler(F_X_JieBan ban) {
        owner = ban;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 7) {
            String result=msg.obj.toString().trim();

        }
    }
}
