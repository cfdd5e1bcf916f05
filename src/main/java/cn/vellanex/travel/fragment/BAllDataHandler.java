package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.adapter.DiscoverListAdapter;

class BAllDataHandler extends Handler {
    final B_All fragment;

    BAllDataHandler(B_All fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.fragment.parseTrips(msg.obj.toString().trim());
            this.fragment.adapter = new DiscoverListAdapter(this.fragment.getActivity(), this.fragment.trips);
            this.fragment.listView.setAdapter(this.fragment.adapter);
        }
    }
}
