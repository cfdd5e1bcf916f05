package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class BLAllDataHandler extends Handler {
    final BL_All fragment;

    BLAllDataHandler(BL_All fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.fragment.parseFriends(msg.obj.toString().trim());
        }
    }
}
