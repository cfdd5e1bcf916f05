/*
 * For messages with what 1 or 2, removes one entry from HaoYou's users list, using arg1 as its
 * position, and tells the adapter to redraw.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class FriendListRemoveHandler extends Handler{

    final HaoYou friends;

    FriendListRemoveHandler(HaoYou friends) {
        this.friends = friends;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // arg1 must be a valid position in users at the time the message is handled, not when
            // it was sent.
            friends.users.remove(msg.arg1);
            friends.adapter.notifyDataSetChanged();
        }
        if (msg.what == 2) {
            friends.users.remove(msg.arg1);
            friends.adapter.notifyDataSetChanged();
        }
    }
}
