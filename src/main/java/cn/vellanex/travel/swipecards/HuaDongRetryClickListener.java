/*
 * Reloads cards after the stack empties on a left swipe: it asks the activity for new matches,
 * shows a wait toast, refreshes the adapter and shows the bottom bar again.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

class HuaDongRetryClickListener implements View.OnClickListener {
    final HuaDongSwipeListener owner;

    HuaDongRetryClickListener(HuaDongSwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.loadMatches();
        HuaDongActivity.showToast(this.owner.activity, "请稍等哦...");
        this.owner.activity.cardAdapter.notifyDataSetChanged();
        this.owner.activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
