/*
 * Switches from the swipe activity to ShaiXuanActivity.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.ShaiXuanActivity;

class AAOpenFilterClickListener implements View.OnClickListener {
    final AA_HuaDong activity;

    AAOpenFilterClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shaixuan_intent = new Intent(this.activity, ShaiXuanActivity.class);
        this.activity.startActivity(shaixuan_intent);
        // finish() runs after startActivity(), so the swipe screen is closed rather than left on
        // the back stack, and leaving the filter screen does not return to this instance.
        this.activity.finish();
    }
}
