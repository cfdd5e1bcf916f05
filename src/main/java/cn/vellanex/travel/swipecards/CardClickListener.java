/*
 * Opens the detail screen for a tapped card. The tapped position indexes the activity's shared
 * static card list, that card becomes the activity's current card, and its user id goes into the
 * launch intent.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;

import cn.vellanex.travel.activity.ShouYe_DaTa;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;

class CardClickListener implements SwipeFlingAdapterView.OnItemClickListener {

    private final HuaDongActivity activity;
    CardClickListener(HuaDongActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClicked(int pos, Object poj) {

        // The intent is built from the application context but started from the activity itself,
        // so no new-task flag is needed.
        Intent in = new Intent(activity.getApplicationContext(),
                ShouYe_DaTa.class);
        // 显示用户详细信息
        activity.currentCard = HuaDongActivity.cards.get(pos);
        in.putExtra("userid", activity.currentCard.getUserid());
        in.putExtra("boo", "1");
        activity.startActivity(in);
    }
}
