package cn.vellanex.travel.swipecards;

import android.view.View;

/**
 * Same reload steps as the retry listener; onRightCardExit() installs it when a like empties the stack.
 */
class HuaDongReloadClickListener implements View.OnClickListener {
    final HuaDongSwipeListener owner;

    HuaDongReloadClickListener(HuaDongSwipeListener owner) {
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
