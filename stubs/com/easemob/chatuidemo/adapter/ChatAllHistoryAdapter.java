// Stands in for the chat demo's conversation list adapter (not served): name, unread count and last message of each conversation.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {
	public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, 0, objects != null ? objects : new ArrayList<EMConversation>());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		EMConversation c = getItem(position);
		EMMessage last = c.getLastMessage();
		int unread = c.getUnreadMsgCount();
		tv.setPadding(24, 12, 24, 12);
		tv.setText(c.getUserName() + (unread > 0 ? " (" + unread + ")" : "") + "\n" + (last == null ? "" : MessageAdapter.text(last)));
		return tv;
	}
}
