/*
 * Starts F_X_JieBan from the activity held by its owning AASwipeListener; that activity stays open
 * underneath, unlike with OpenJieBanFinishClickListener, which finishes it.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.F_X_JieBan;

/**
 * Same action as AAJieBanClickListener, but onRightCardExit() installs it instead of onLeftCardExit().
 */
class AAJieBanReloadClickListener implements View.OnClickListener {
    final AASwipeListener owner;

    AAJieBanReloadClickListener(AASwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.owner.activity, F_X_JieBan.class);
        this.owner.activity.startActivity(i);
    }
}
