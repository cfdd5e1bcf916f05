package cn.vellanex.travel.swipecards;

import android.view.View;

/**
 * Retry action installed on the loading area after a right swipe empties the deck. A click calls
 * the activity's loadNextPage, refreshes the adapter, shows a loading toast and shows the bottom
 * bar again.
 */
class RightEmptyRetryListener implements View.OnClickListener {

    private final SwipeAdapterListener adapterListener;

    RightEmptyRetryListener(SwipeAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onClick(View v) {
        adapterListener.activity.loadNextPage();
        adapterListener.activity.cardAdapter.notifyDataSetChanged();
        HuaDongActivity.showToast(adapterListener.activity, "正在加载中...");
        adapterListener.activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
