/*
 * Turns the what 1 reply from FetchMyJbThread into companions through parseCompanions and binds a
 * new DiscoverListAdapter to the list; any other code returns without doing anything.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.adapter.DiscoverListAdapter;

class TaDeJieBanHandler extends Handler {
    final TaDeJieBanActivity2 activity;

    TaDeJieBanHandler(TaDeJieBanActivity2 taDeJieBanActivity2) {
        this.activity = taDeJieBanActivity2;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String result = msg.obj.toString().trim();
                // parseCompanions must fill activity.companions before the adapter is built from
                // it, so these two steps keep this order.
                this.activity.parseCompanions(result);
                this.activity.adapter = new DiscoverListAdapter(this.activity, this.activity.companions);
                this.activity.listView.setAdapter(this.activity.adapter);
                return;
            default:
                return;
        }
    }
}
