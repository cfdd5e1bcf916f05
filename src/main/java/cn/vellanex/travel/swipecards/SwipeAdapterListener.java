/*
 * Keeps the activity's static card list, adapter and header in step with fling events from the
 * swipe view. The view's request to drop its first object removes index 0 of the list. On either
 * exit the name label shows the new top card; if the list is empty, the bottom bar is hidden and
 * the loading area becomes a clickable retry button. Scroll progress sets the alpha of the left
 * and right indicators on the selected card.
 */
package cn.vellanex.travel.swipecards;

import android.util.Log;
import android.view.View;

import cn.vellanex.travel.R;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;

class SwipeAdapterListener implements SwipeFlingAdapterView.onFlingListener {
    final HuaDongActivity activity;

    SwipeAdapterListener(HuaDongActivity hdActivity) {
        this.activity = hdActivity;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Index 0 is the top card, the same card whose name the exit callbacks read with get(0).
        HuaDongActivity.cards.remove(0);
        activity.cardAdapter.notifyDataSetChanged();
        Log.e("性别adapter++++++", "更新列表。。。。");
    }

    @Override
    public void onLeftCardExit(Object poj) {
        Log.e("*********poj-sexLeft", HuaDongActivity.cards.size() + "");
        // An empty list turns the loading area into a retry button. Each empty exit installs a new
        // listener, which replaces the previous one.
        if (HuaDongActivity.cards.size() == 0) {
            activity.loadingLayout.setClickable(true);
            activity.nameView.setText("");
            activity.bottomLayout.setVisibility(View.GONE);
            activity.loadingLayout.setOnClickListener(new LeftEmptyRetryListener(this));
        } else {
            activity.loadingLayout.setClickable(false);
            activity.nameView.setText(HuaDongActivity.cards.get(0).getName());
            activity.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightCardExit(Object poj) {
        Log.e("*********poj-sexRight", HuaDongActivity.cards.size() + "");
        if (HuaDongActivity.cards.size() == 0) {
            activity.loadingLayout.setClickable(true);
            activity.nameView.setText("");
            activity.bottomLayout.setVisibility(View.GONE);
            activity.loadingLayout.setOnClickListener(new RightEmptyRetryListener(this));
        } else {
            activity.loadingLayout.setClickable(false);
            activity.nameView.setText(HuaDongActivity.cards.get(0).getName());
            activity.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int event) {
        activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(float progress) {
        // getSelectedView may return no view or one without the indicators. Any exception is
        // caught and printed, so scrolling never crashes the screen.
        try {
            View view = activity.swipeView.getSelectedView();
            // Only one indicator shows at a time. Progress -0.4 sets the right indicator to 0.4
            // and the left to 0, and progress 0.4 does the reverse.
            view.findViewById(R.id.item_swipe_right_indicator).setAlpha(progress < 0 ? -progress : 0);
            view.findViewById(R.id.item_swipe_left_indicator).setAlpha(progress > 0 ? progress : 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
