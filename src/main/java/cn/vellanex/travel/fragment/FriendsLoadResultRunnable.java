/*
 * Carries a contact-sync outcome from HaoYou.ContactSyncListener. When run, it hands the outcome
 * to the UI thread as a FriendsLoadToastRunnable that reads success.
 */
package cn.vellanex.travel.fragment;

/*** Friends获取联系人列表数据的结果返回Runnable*/
class FriendsLoadResultRunnable implements Runnable{

    final HaoYou.ContactSyncListener outer;
    final boolean success;

    FriendsLoadResultRunnable(HaoYou.ContactSyncListener outer, boolean success) {
        this.outer = outer;
        this.success = success;
    }


    @Override
    public void run() {
        outer.friends.runOnUiThread(new FriendsLoadToastRunnable(this));
    }
}
