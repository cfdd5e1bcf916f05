package cn.vellanex.travel.fragment;

import android.widget.AbsListView;

/**
 * Scrolling closes the row popup, which would otherwise stay where the row was.
 */
class FaBuScrollListener implements AbsListView.OnScrollListener {
    final B_FaBu fragment;

    FaBuScrollListener(B_FaBu fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.fragment.dismissPopup();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
