/*
 * Starts a group fetch through XiaoXi.fetchGroups when the user pulls to refresh on QunLiao's
 * swipe layout.
 */
package cn.vellanex.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QunLiao groupFragment;

    GroupRefreshListener(QunLiao groupFragment) {
        this.groupFragment = groupFragment;
    }


    @Override
    public void onRefresh() {
        XiaoXi.fetchGroups();
    }
}
