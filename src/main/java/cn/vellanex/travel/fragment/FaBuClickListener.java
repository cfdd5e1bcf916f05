package cn.vellanex.travel.fragment;

import android.view.View;

/**
 * A tap outside the rows closes the row popup.
 */
class FaBuClickListener implements View.OnClickListener {
    final B_FaBu fragment;

    FaBuClickListener(B_FaBu fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismissPopup();
    }
}
