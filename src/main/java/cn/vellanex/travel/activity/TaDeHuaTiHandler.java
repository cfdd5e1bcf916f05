/*
 * Turns the what 1 reply from FetchMyHuaTiThread into trips through parseTrips and binds a fresh
 * DiscoverListAdapter to the list; other message codes are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.adapter.DiscoverListAdapter;

class TaDeHuaTiHandler extends Handler {
    final TaDeHuaTiActivity2 activity;

    TaDeHuaTiHandler(TaDeHuaTiActivity2 taDeHuaTiActivity2) {
        this.activity = taDeHuaTiActivity2;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            this.activity.parseTrips(result);
            // A new adapter is built on every message, replacing whatever adapter the list had.
            this.activity.adapter = new DiscoverListAdapter(this.activity, this.activity.trips);
            this.activity.listView.setAdapter(this.activity.adapter);
        }
    }
}
