/*
 * Opens the ShouYe_DaTa screen for the card tapped in the swipe stack, using the position the
 * stack reports.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;

import cn.vellanex.travel.activity.ShouYe_DaTa;
import cn.vellanex.travel.entity.ProductDetail;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;

class AAItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final AA_HuaDong activity;

    AAItemClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int i, Object obj) {
        Intent info_activity = new Intent(this.activity.getApplicationContext(), ShouYe_DaTa.class);
        // The reported position indexes cardList directly, and the card is kept in currentCard;
        // its title, not a user id, goes out under the "userid" extra.
        this.activity.currentCard = (ProductDetail) this.activity.cardList.get(i);
        info_activity.putExtra("userid", this.activity.currentCard.getTitle());
        info_activity.putExtra("boo", "1");
        this.activity.startActivity(info_activity);
    }
}
