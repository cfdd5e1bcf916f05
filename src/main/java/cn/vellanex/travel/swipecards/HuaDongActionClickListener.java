/*
 * Turns a click into a like of the current top card by calling the activity's likeTopCard().
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class HuaDongActionClickListener implements View.OnClickListener {
    final HuaDongActivity activity;

    HuaDongActionClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.likeTopCard();
    }
}
