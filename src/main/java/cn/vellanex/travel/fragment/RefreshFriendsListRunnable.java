/*
 * Rebuilds HaoYou's contact list and then notifies the adapter. It must run on the UI thread
 * because it changes the adapter.
 */
package cn.vellanex.travel.fragment;

/*** 刷新好友列表的Runnable*/
class RefreshFriendsListRunnable implements Runnable{

    final HaoYou friends;

    RefreshFriendsListRunnable(HaoYou friends) {
        this.friends = friends;
    }


    @Override
    public void run() {
        friends.refreshContactList();
        friends.adapter.notifyDataSetChanged();
    }
}
