/*
 * Handles a group sync outcome from QunLiao.GroupSyncListener. It always stops the swipe spinner
 * first. On success it schedules GroupRefreshDelayRunnable on QunLiao's handler after 1000 ms. On
 * failure it shows a long toast and hides the progress bar.
 */
package cn.vellanex.travel.fragment;

import android.view.View;
import android.widget.Toast;

import cn.vellanex.travel.R;

class GroupRefreshResultRunnable implements Runnable{

    final QunLiao.GroupSyncListener outer;
    final boolean success;

    GroupRefreshResultRunnable(QunLiao.GroupSyncListener outer, boolean success) {
        this.outer = outer;
        this.success = success;
    }


    @Override
    public void run() {
        outer.groupFragment.swipeRefreshLayout.setRefreshing(false);
        if (success) {
            //延迟刷新
            outer.groupFragment.handler.postDelayed(new GroupRefreshDelayRunnable(this), 1000);
        } else {
            // The failure toast and bar update are skipped while the activity is finishing, so a
            // closing screen is left alone.
            if (!outer.groupFragment.isFinishing()) {
                String s1 = outer.groupFragment.getResources().getString(R.string.Failed_to_get_group_chat_information);
                Toast.makeText(outer.groupFragment, s1, Toast.LENGTH_LONG).show();
                outer.groupFragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
