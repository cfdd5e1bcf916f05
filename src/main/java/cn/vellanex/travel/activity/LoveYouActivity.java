/*
 * Lists conversations with strangers in one of two directions, chosen by the "love" intent extra,
 * and opens a chat when a row is tapped. initData picks the title, the adapter mode and the
 * AppState conversation list, and onItemClick turns the tapped conversation into ChatActivity
 * extras.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;

/**
 *喜欢你和你喜欢的陌生人显示界面
 */
public class LoveYouActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private int loveType;
	private RelativeLayout backLayout;
	private TextView titleText;
    private ListView listView;
    ChatAllHistoryAdapter conversationAdapter;//会话记录
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_you);
		initViews();
		bindListeners();
		initData();
	}
	private void initViews() {
		listView = (ListView) findViewById(R.id.loveNi);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.textView2);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 初始化显示数据
	 */
	private void initData() {
	   // Only the value 1 selects recentConversations with adapter mode 2; any other value,
	   // including the default 3 used when the extra is missing, selects conversations with mode
	   // 3.
	   loveType=getIntent().getIntExtra("love",3);
		if(loveType==1){
			titleText.setText("你喜欢的人");
			conversationAdapter= new ChatAllHistoryAdapter(this, 2, AppState.recentConversations);
		}else{
			titleText.setText("喜欢你的人");
			conversationAdapter= new ChatAllHistoryAdapter(this, 3, AppState.conversations);
		}
		listView.setAdapter(conversationAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			//回退返回界面
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A chat room sends chatType 3 and a group sends chatType 2, both with groupId; a single
		// chat sends only userId, with no chatType extra.
		EMConversation conversation = conversationAdapter.getItem(position);
		String username = conversation.getUserName();
		Intent intent = new Intent(this, ChatActivity.class);
		if (conversation.isGroup()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
				// it's chat room
				intent.putExtra("chatType", 3);
				intent.putExtra("groupId", username);
				Log.e("****", "bbb");
				Log.e("用户的名字1----", username);

			} else {
				intent.putExtra("chatType", 2);
				intent.putExtra("groupId", username);
				Log.e("****", "ccc");
				Log.e("用户的名字2----", username);

			}

		} else {
			// it's single chat
			intent.putExtra("userId", username);
			Log.e("用户的名字3----", username);

		}
		startActivity(intent);
	}
}
