/*
 * Forwards a click on whatever view it is attached to into the activity's likeCard(), with no
 * handling of its own.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class AAActionClickListener implements View.OnClickListener {
    final AA_HuaDong activity;

    AAActionClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.likeCard();
    }
}
