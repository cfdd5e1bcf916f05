/*
 * Shows the owner's top notification bar once the list has scrolled past its leading rows and the
 * owner holds a message count other than null, "" or "0". Otherwise the bar stays hidden. A tap on
 * the visible bar goes to ScrollBannerClickListener.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final F_X_JieBan owner;

    ListScrollListener(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // firstVisibleItem is an int, so comparing it with 1.2 is the same as >= 2; the bar can
        // appear only when row index 2 or later is at the top.
        if (firstVisibleItem >= 1.2) {
            // The bar is made visible here but may be hidden again just below in the same call, so
            // the branch that follows sets the final state.
            owner.hiddenLayout.setVisibility(View.VISIBLE);
            if ("0".equals(owner.msgCount) || owner.msgCount == null
                    || "".equals(owner.msgCount)) {
                // 没有新消息
                owner.hiddenLayout.setVisibility(View.GONE);

            } else {
                // 有新消息，在顶部显示通知Bar
                owner.hiddenLayout.setVisibility(View.VISIBLE);
                // A fresh listener is set on every scroll callback while messages are pending.
                owner.hiddenLayout
                        .setOnClickListener(new ScrollBannerClickListener(this));
            }

        } else {
            owner.hiddenLayout.setVisibility(View.GONE);
        }
    }
}
