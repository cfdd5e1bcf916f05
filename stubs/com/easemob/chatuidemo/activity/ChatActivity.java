// Stands in for the chat demo's chat screen (not served): message list, input and send; single chat by extra "userId", group or chat room by "chatType" 2/3 and "groupId".
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.adapter.MessageAdapter;

public class ChatActivity extends BaseActivity implements View.OnClickListener, EMCallBack {
	private String toChatUsername;
	private int chatType;
	private MessageAdapter adapter;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chatType = getIntent().getIntExtra("chatType", 1);
		toChatUsername = getIntent().getStringExtra(chatType == 1 ? "userId" : "groupId");
		if (toChatUsername == null) {
			finish();
			return;
		}
		EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
		TextView title = new TextView(this);
		title.setPadding(24, 24, 24, 24);
		title.setText(chatType != 1 && group != null ? group.getGroupName() : toChatUsername);
		ListView list = new ListView(this);
		adapter = new MessageAdapter(this, toChatUsername, chatType);
		adapter.listView = list;
		list.setAdapter(adapter);
		input = new EditText(this);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(this);
		LinearLayout bar = new LinearLayout(this);
		bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(send);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(title);
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bar);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter == null)
			return;
		EMChatManager.getInstance().getConversationByType(toChatUsername, EMConversation.EMConversationType.values()[chatType - 1])
				.resetUnreadMsgCount();
		adapter.refreshSelectLast();
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString();
		if (text.length() == 0)
			return;
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.values()[chatType - 1]);
		message.addBody(new TextMessageBody(text));
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message, this);
	}

	@Override
	public void onSuccess() {
		input.setText("");
		adapter.refreshSelectLast();
	}

	@Override
	public void onError(final int code, final String message) {
		Toast.makeText(this, "发送失败: " + message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
