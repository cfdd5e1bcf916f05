package cn.vellanex.travel.fragment;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<EMConversation> {
	@Override
	public int compare(EMConversation a, EMConversation b) {
		return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
	}
}
