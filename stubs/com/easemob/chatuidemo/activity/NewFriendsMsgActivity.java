// Stands in for the chat demo's invitation list (not served): every received contact invitation with its reason; "同意" accepts it.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.exceptions.EaseMobException;

public class NewFriendsMsgActivity extends BaseActivity {
	private LinearLayout list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
		showMessages();
	}

	private void showMessages() {
		list.removeAllViews();
		TextView title = new TextView(this);
		title.setPadding(24, 24, 24, 24);
		title.setText("申请与通知");
		list.addView(title);
		for (final InviteMessage msg : new InviteMessgeDao(this).getMessagesList()) {
			TextView tv = new TextView(this);
			tv.setText(msg.getFrom() + "\n" + msg.getReason());
			Button agree = new Button(this);
			agree.setText(msg.getStatus() == 1 ? "已同意" : "同意");
			agree.setEnabled(msg.getStatus() != 1);
			agree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					accept(msg);
				}
			});
			LinearLayout row = new LinearLayout(this);
			row.setPadding(24, 12, 24, 12);
			row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			row.addView(agree);
			list.addView(row);
		}
	}

	private void accept(InviteMessage msg) {
		try {
			EMChatManager.getInstance().acceptInvitation(msg.getFrom());
			msg.setStatus(1);
			new InviteMessgeDao(this).saveMessage(msg);
			showMessages();
		} catch (EaseMobException e) {
			Toast.makeText(this, "同意失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
