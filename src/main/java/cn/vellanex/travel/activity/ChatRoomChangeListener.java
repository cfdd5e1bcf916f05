/*
 * Watches chat room events for the room DuiZhang has open: when that room is destroyed, or the
 * current user is kicked from it, the activity finishes.
 */
package cn.vellanex.travel.activity;

class ChatRoomChangeListener implements com.easemob.EMChatRoomChangeListener {
	final DuiZhang activity;
	ChatRoomChangeListener(DuiZhang a) { this.activity = a; }

	@Override
	public void onChatRoomDestroyed(String roomId, String roomName) {
		if (roomId.equals(activity.chatId)) {
			activity.finish();
		}
	}

	/**
	 * Joins and exits need no handling here.
	 */
	@Override
	public void onMemberJoined(String roomId, String participant) {
	}

	@Override
	public void onMemberExited(String roomId, String roomName, String participant) {
	}

	@Override
	public void onMemberKicked(String roomId, String roomName, String participant) {
		if (roomId.equals(activity.chatId)) {
			String currentUser = com.easemob.chat.EMChatManager.getInstance().getCurrentUser();
			// Kicks of other members are ignored; only the local user leaves the room before the
			// screen closes.
			if (currentUser.equals(participant)) {
				com.easemob.chat.EMChatManager.getInstance().leaveChatRoom(activity.chatId);
				activity.finish();
			}
		}
	}
}
