/*
 * Handles a tap on a popup's delete row: it closes the owning fragment's popup, then starts a
 * background thread that deletes the tapped row's item.
 */
package cn.vellanex.travel.fragment;

import android.view.View;

class DeleteItemListener implements View.OnClickListener {
    final ItemPopupListener parent;
    final int position;

    DeleteItemListener(ItemPopupListener itemPopupListener, int i) {
        this.parent = itemPopupListener;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.parent.fragment.dismissPopup();
        new DeleteItemThread(this).start();
    }
}
