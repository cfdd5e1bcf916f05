/*
 * Opens ShouYe_DaTa for the card at the activity's cardIndex, for a button outside the card stack
 * rather than a tap on a card.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.ShouYe_DaTa;
import cn.vellanex.travel.entity.ProductDetail;

class AAProfileClickListener implements View.OnClickListener {
    final AA_HuaDong activity;

    AAProfileClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent info_activity = new Intent(this.activity.getApplicationContext(), ShouYe_DaTa.class);
        // cardIndex must be within cardList's bounds at click time; the chosen card's title is
        // sent as the "userid" extra.
        this.activity.currentCard = (ProductDetail) this.activity.cardList.get(this.activity.cardIndex);
        info_activity.putExtra("userid", this.activity.currentCard.getTitle());
        info_activity.putExtra("boo", "1");
        this.activity.startActivity(info_activity);
    }
}
