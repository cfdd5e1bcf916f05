/*
 * On message 1, logs the trimmed reply and hands it to the owner's user-list parser; other codes
 * are dropped.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ListResultHandler extends Handler {
    final F_X_JieBan owner;

    ListResultHandler(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A null obj would throw on toString before any parsing happens.
            String result = msg.obj.toString().trim();
            Log.e("F_X_JieBan返回的list列表--", result);
            owner.parseUserList(result);
        }
    }
}
