/*
 * Runs after a pull-to-refresh in DuiZhang and loads up to 20 messages older than the top item,
 * from single or group history depending on chatTypes; a short or empty page stops any further
 * loading.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreMessagesRunnable implements Runnable {
	final RefreshListener listener;
	LoadMoreMessagesRunnable(RefreshListener l) { this.listener = l; }

	@Override
	public void run() {
		// Loads only at the top of the list, when no load is running and more history may exist;
		// otherwise it shows a toast saying no messages remain.
		if (listener.activity.messageList.getFirstVisiblePosition() == 0 && !listener.activity.loadingMore
				&& listener.activity.hasMoreMessages) {
			List<EMMessage> messages;
			try {
				if (listener.activity.chatTypes == 1)
					messages = listener.activity.conversation.loadMoreMsgFromDB(
							listener.activity.messageAdapter.getItem(0).getMsgId(),
							20);
				else
					messages = listener.activity.conversation.loadMoreGroupMsgFromDB(
							listener.activity.messageAdapter.getItem(0).getMsgId(),
							20);
			} catch (Exception e1) {
				// A load error only stops the spinner and leaves the flags as they were.
				listener.activity.swipeRefreshLayout.setRefreshing(false);
				return;
			}
			if (messages.size() > 0) {
				listener.activity.messageAdapter.notifyDataSetChanged();
				listener.activity.messageAdapter.refreshSeekTo(messages.size() - 1);
				// A page under 20 messages, for example 7, means the history is used up.
				if (messages.size() != 20)
					listener.activity.hasMoreMessages = false;
			} else {
				listener.activity.hasMoreMessages = false;
			}
			listener.activity.loadingMore = false;
		} else {
			Toast.makeText(listener.activity,
					listener.activity.getResources().getString(R.string.no_more_messages),
					Toast.LENGTH_SHORT).show();
		}
		listener.activity.swipeRefreshLayout.setRefreshing(false);
	}
}
