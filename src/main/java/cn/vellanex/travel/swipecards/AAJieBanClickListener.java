/*
 * Opens F_X_JieBan when the empty-stack loading layout is tapped after a left swipe, reaching the
 * activity through its owning swipe listener.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.F_X_JieBan;

class AAJieBanClickListener implements View.OnClickListener {
    final AASwipeListener owner;

    AAJieBanClickListener(AASwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.owner.activity, F_X_JieBan.class);
        this.owner.activity.startActivity(i);
    }
}
