/*
 * Closes the swipe screen when the back area of its title bar is tapped.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final HuaDongActivity activity;

    BackClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
