package cn.vellanex.travel.activity;

import com.easemob.chat.EMContactManager;

import cn.vellanex.travel.utils.LotteryHelper;

/**
 * 发送添加好友请求（在子线程运行）
 */
class FriendRequestRunnable implements Runnable {
	final AddFriendActivity activity;
	final String userId;
	final String greeting;

	FriendRequestRunnable(AddFriendActivity activity, String greeting) {
		this.activity = activity;
		this.userId = activity.friendId;
		this.greeting = greeting;
	}

	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addContact(userId, greeting);
			activity.runOnUiThread(new SendSuccessRunnable(this, LotteryHelper.fetchPrize()));
		} catch (Exception e) {
			activity.runOnUiThread(new AddBuddyFailTask(this));
		}
	}
}
