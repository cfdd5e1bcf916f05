/*
 * Applies a finished delete to B_FaBu's list, reading the row index from the message's what code.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RemoveItemHandler extends Handler {
    final B_FaBu fragment;

    RemoveItemHandler(B_FaBu fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With more than one trip, the row is removed and the adapter refreshed, so three trips
        // and what 1 leave two; with one trip, the list view is hidden instead and trips is
        // unchanged.
        if (this.fragment.trips.size() > 1) {
            this.fragment.trips.remove(msg.what);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.listView.setVisibility(View.GONE);
        }
    }
}
