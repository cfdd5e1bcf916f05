/*
 * Hides HaoYou's progress bar whatever the outcome, and refreshes contacts only when the
 * contact-info sync reported success.
 */
package cn.vellanex.travel.fragment;

import android.view.View;

/*** Friends获取联系人列表数据时使用的取消Loading对话框Runnable*/
class FriendsLoadingHideRunnable implements Runnable {

    final HaoYou.ContactInfoSyncListener outer;
    final boolean loaded;

    FriendsLoadingHideRunnable(HaoYou.ContactInfoSyncListener outer, boolean isSuccess) {
        this.outer = outer;
        this.loaded = isSuccess;
    }


    @Override
    public void run() {
        outer.friends.progressBar.setVisibility(View.GONE);
        // On failure the list is left as it was and nothing is shown beyond the hidden bar.
        if (loaded) {
            outer.friends.refreshContacts();
        }
    }
}
