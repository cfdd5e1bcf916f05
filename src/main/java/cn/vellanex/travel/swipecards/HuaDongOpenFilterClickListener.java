/*
 * Opens ShaiXuanActivity for a result while HuaDongActivity stays open, unlike the AA variant,
 * which finishes its activity.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.ShaiXuanActivity;

class HuaDongOpenFilterClickListener implements View.OnClickListener {
    final HuaDongActivity activity;

    HuaDongOpenFilterClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shaixuan_intent = new Intent(this.activity, ShaiXuanActivity.class);
        // Request code 1 tags this launch when the result comes back to the activity.
        this.activity.startActivityForResult(shaixuan_intent, 1);
    }
}
