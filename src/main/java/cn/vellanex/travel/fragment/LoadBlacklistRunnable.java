/*
 * Copies the chat SDK's blacklisted usernames into HaoYou.blackList, then refreshes contacts so
 * the refresh uses the new list.
 */
package cn.vellanex.travel.fragment;

import com.easemob.chat.EMContactManager;

/*** 加载Blacklist数据时使用的Runnable*/
class LoadBlacklistRunnable implements Runnable{

    final HaoYou.BlackListSyncListener outer;

    LoadBlacklistRunnable(HaoYou.BlackListSyncListener blackListSyncListener) {
        this.outer = blackListSyncListener;
    }

    @Override
    public void run() {
        outer.friends.blackList = EMContactManager.getInstance().getBlackListUsernames();
        outer.friends.refreshContacts();
    }
}
