/*
 * Opens ShouYe_DaTa for the card at HuaDongActivity's index, sending that card's user id.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.vellanex.travel.activity.ShouYe_DaTa;

class HuaDongOpenProfileClickListener implements View.OnClickListener {
    final HuaDongActivity activity;

    HuaDongOpenProfileClickListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent info_activity = new Intent(this.activity.getApplicationContext(), ShouYe_DaTa.class);
        // index must be within the static cards list at click time; the chosen card is also stored
        // in currentCard.
        this.activity.currentCard = HuaDongActivity.cards.get(this.activity.index);
        info_activity.putExtra("userid", this.activity.currentCard.getUserid());
        // Logs the user id at error level before the screen opens.
        Log.e("为什么查询不到用户啊????", this.activity.currentCard.getUserid());
        info_activity.putExtra("boo", "1");
        this.activity.startActivity(info_activity);
    }
}
