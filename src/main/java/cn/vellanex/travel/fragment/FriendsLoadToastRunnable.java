/*
 * Finishes the contact load on the UI thread. On success it hides the progress bar and refreshes
 * contacts. On failure it shows a long toast with the get_failed_please_check string and hides the
 * bar.
 */
package cn.vellanex.travel.fragment;

import android.view.View;
import android.widget.Toast;

import cn.vellanex.travel.R;

/*** Friends获取联系人列表数据的输出提示Runnable*/
class FriendsLoadToastRunnable implements Runnable{

    final FriendsLoadResultRunnable task;

    FriendsLoadToastRunnable(FriendsLoadResultRunnable task) {
        this.task = task;
    }


    @Override
    public void run() {
        if (task.success) {
            task.outer.friends.progressBar.setVisibility(View.GONE);
            task.outer.friends.refreshContacts();
        } else {
            // The text is read from resources, so the locale-specific string set by the app is
            // used.
            String s1 = task.outer.friends.getResources().getString(R.string.get_failed_please_check);
            Toast.makeText(task.outer.friends, s1, Toast.LENGTH_LONG).show();
            task.outer.friends.progressBar.setVisibility(View.GONE);
        }
    }
}
