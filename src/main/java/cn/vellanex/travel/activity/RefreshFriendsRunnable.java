/*
 * Resets the shared page counter to 1 and, if hasMore is set, clears the friend list and reloads
 * it. The adapter and refresh time are updated in all cases.
 */
package cn.vellanex.travel.activity;

class RefreshFriendsRunnable implements Runnable {
    final FuJinActivity owner;

    RefreshFriendsRunnable(FuJinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The page resets even when no reload happens, so the next load-more asks for page 2.
        FuJinActivity.pageNumber = 1;
        if (owner.hasMore) {
            owner.hasMore = false;
            owner.friendList.clear();
            FuJinActivity.loadFriends();
        }
        owner.adapter.notifyDataSetChanged();
        owner.updateRefreshTime();
    }
}
