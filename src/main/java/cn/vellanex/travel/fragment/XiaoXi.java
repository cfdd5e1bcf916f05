package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息页面: 会话列表
 */
public class XiaoXi extends Fragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	ChatAllHistoryAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.xiaoxi_fragment, container, false);
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	public void refresh() {
		adapter = new ChatAllHistoryAdapter(getActivity(), 1, loadConversations());
		listView.setAdapter(adapter);
	}

	/**
	 * 有消息的会话, 最近的在前; 发出的名片(滑动喜欢)记入"你喜欢的人", 收到的记入"喜欢你的人"
	 */
	private List<EMConversation> loadConversations() {
		List<EMConversation> list = new ArrayList<EMConversation>();
		AppState.recentConversations = new ArrayList<EMConversation>();
		AppState.conversations = new ArrayList<EMConversation>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getLastMessage() == null) {
				continue;
			}
			list.add(conversation);
			for (EMMessage message : conversation.getAllMessages()) {
				if ("名片".equals(message.getStringAttribute("URLType", null))) {
					List<EMConversation> liked = message.direct == EMMessage.Direct.SEND
							? AppState.recentConversations : AppState.conversations;
					if (!liked.contains(conversation)) {
						liked.add(conversation);
					}
				}
			}
		}
		Collections.sort(list, new ConversationTimeComparator());
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = adapter.getItem(position);
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		if (conversation.isGroup()) {
			intent.putExtra("chatType", conversation.getType() == EMConversation.EMConversationType.ChatRoom ? 3 : 2);
			intent.putExtra("groupId", conversation.getUserName());
		} else {
			intent.putExtra("userId", conversation.getUserName());
		}
		startActivity(intent);
	}

	/**
	 * 重新同步群组, 结果交给群组同步监听
	 */
	public static void fetchGroups() {
		HXSDKHelper.getInstance().asyncFetchGroupsFromServer();
	}
}
