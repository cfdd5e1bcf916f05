/*
 * Opens ShouYe_DaTa for the card tapped in HuaDongActivity's stack.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;

import cn.vellanex.travel.activity.ShouYe_DaTa;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;

class HuaDongItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final HuaDongActivity activity;

    HuaDongItemClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int i, Object obj) {
        Intent info_activity = new Intent(this.activity.getApplicationContext(), ShouYe_DaTa.class);
        // The card comes from the static cards list at the tapped position and is kept in
        // currentCard; unlike the AA variant, its user id is sent as "userid".
        this.activity.currentCard = HuaDongActivity.cards.get(i);
        info_activity.putExtra("userid", this.activity.currentCard.getUserid());
        info_activity.putExtra("boo", "1");
        this.activity.startActivity(info_activity);
    }
}
