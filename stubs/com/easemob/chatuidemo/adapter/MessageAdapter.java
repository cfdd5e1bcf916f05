// Stands in for the chat demo's message list adapter (not served): one row per message of a conversation, sent ones to the right.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;

public class MessageAdapter extends BaseAdapter {
	public ListView listView;
	private final Context context;
	private final int chatType;
	private final EMConversation conversation;

	public MessageAdapter(Context context, String username, int chatType) {
		this.context = context;
		this.chatType = chatType;
		conversation = EMChatManager.getInstance().getConversationByType(username,
				EMConversation.EMConversationType.values()[chatType - 1]);
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		EMMessage m = getItem(position);
		boolean sent = m.direct == EMMessage.Direct.SEND;
		tv.setGravity(sent ? Gravity.END : Gravity.START);
		tv.setPadding(24, 12, 24, 12);
		tv.setText((sent || chatType == 1 ? "" : m.getFrom() + ": ") + text(m));
		return tv;
	}

	public static String text(EMMessage m) {
		MessageBody b = m.getBody();
		if (b instanceof LocationMessageBody)
			return "[位置] " + ((LocationMessageBody) b).getAddress();
		return b instanceof TextMessageBody ? ((TextMessageBody) b).getMessage() : "";
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void refreshSelectLast() {
		refreshSeekTo(getCount() - 1);
	}

	public void refreshSeekTo(int position) {
		refresh();
		if (listView != null)
			listView.setSelection(position);
	}
}
