package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.adapter.DiscoverListAdapter;

class FaBuDataHandler extends Handler {
    final B_FaBu fragment;

    FaBuDataHandler(B_FaBu fragment) {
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
