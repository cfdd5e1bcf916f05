/*
 * Handles what-1 messages holding a JSON reply: the B_WTongGuo fragment parses the reply into
 * trips, and a new DiscoverListAdapter over trips replaces the list view's adapter.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.adapter.DiscoverListAdapter;

class LoadListHandler extends Handler {
    final B_WTongGuo fragment;

    LoadListHandler(B_WTongGuo wTongGuoFragment) {
        this.fragment = wTongGuoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code are ignored.
        if (msg.what == 1) {
            this.fragment.parseTrips(msg.obj.toString().trim());
            this.fragment.adapter = new DiscoverListAdapter(this.fragment.getActivity(), this.fragment.trips);
            this.fragment.listView.setAdapter(this.fragment.adapter);
        }
    }
}
