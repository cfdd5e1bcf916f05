/*
 * Passes a click straight to HuaDongActivity.left(), holding nothing but the activity reference.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class HuaDongLeftClickListener implements View.OnClickListener {
    final HuaDongActivity activity;

    HuaDongLeftClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.left();
    }
}
