package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class AllDataHandler extends Handler {
    final All fragment;

    AllDataHandler(All fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.fragment.parseTrips(msg.obj.toString().trim());
        }
    }
}
