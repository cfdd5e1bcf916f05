/*
 * Reacts to fling events of the AA_HuaDong card stack: it drops the front card from cardList,
 * updates the name label and the loading layout after each exit, and fades the swipe indicators
 * during a drag. All state lives in the activity's fields, read and written directly, and the
 * adapter is told to refresh after each change.
 */
package cn.vellanex.travel.swipecards;

import android.view.View;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ProductDetail;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;

class AASwipeListener implements SwipeFlingAdapterView.onFlingListener {
    final AA_HuaDong activity;

    AASwipeListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Index 0 is the top card, so dropping it promotes the next one; notifyDataSetChanged()
        // makes the adapter rebuild from the shortened list.
        this.activity.cardList.remove(0);
        this.activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftCardExit(Object obj) {
        // An empty list switches to the tappable empty state; otherwise the layout stops catching
        // taps and the label shows the new top card's subtitle.
        if (this.activity.cardList.size() == 0) {
            this.activity.loadingLayout.setClickable(true);
            this.activity.nameView.setText("");
            this.activity.bottomLayout.setVisibility(View.GONE);
            this.activity.loadingLayout.setOnClickListener(new AAJieBanClickListener(this));
        } else {
            this.activity.loadingLayout.setClickable(false);
            this.activity.nameView.setText(((ProductDetail) this.activity.cardList.get(0)).getSubtitle());
            this.activity.cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as onLeftCardExit(), apart from the listener class installed on the empty layout.
     */
    @Override
    public void onRightCardExit(Object obj) {
        if (this.activity.cardList.size() == 0) {
            this.activity.loadingLayout.setClickable(true);
            this.activity.nameView.setText("");
            this.activity.bottomLayout.setVisibility(View.GONE);
            this.activity.loadingLayout.setOnClickListener(new AAJieBanReloadClickListener(this));
        } else {
            this.activity.loadingLayout.setClickable(false);
            this.activity.nameView.setText(((ProductDetail) this.activity.cardList.get(0)).getSubtitle());
            this.activity.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int i) {
        this.activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(float f) {
        try {
            View view = this.activity.swipeView.getSelectedView();
            View rightIndicator = view.findViewById(R.id.item_swipe_right_indicator);
            // Negative f fades in the right indicator and positive f the left one, e.g. f = -0.4
            // gives right alpha 0.4 and left 0; any exception, such as a null selected view, is
            // printed and swallowed.
            rightIndicator.setAlpha(f < 0 ? -f : 0);

            View leftIndicator = view.findViewById(R.id.item_swipe_left_indicator);
            leftIndicator.setAlpha(f > 0 ? f : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
