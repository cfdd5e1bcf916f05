/*
 * Forwards a click to the activity's left() method; the listener keeps no state besides the
 * activity reference.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class AALeftClickListener implements View.OnClickListener {
    final AA_HuaDong activity;

    AALeftClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.left();

    }
}
