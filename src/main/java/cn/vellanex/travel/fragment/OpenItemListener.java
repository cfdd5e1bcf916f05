/*
 * Handles a tap on the popup's open row: it closes the popup and starts FJ_JieBan for the tapped
 * trip.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.FJ_JieBan;
import cn.vellanex.travel.entity.UserInfo;

class OpenItemListener implements View.OnClickListener {
    final ItemPopupListener parent;
    final int position;

    OpenItemListener(ItemPopupListener itemPopupListener, int i) {
        this.parent = itemPopupListener;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.parent.fragment.dismissPopup();
        Intent intent = new Intent(this.parent.fragment.getActivity(), FJ_JieBan.class);
        // The trip's getAvatar value is passed as "cid", the same value DeleteItemThread sends to
        // the server for this row.
        intent.putExtra("cid", ((UserInfo) this.parent.fragment.trips.get(this.position)).getAvatar());
        this.parent.fragment.startActivity(intent);
    }
}
