// Stands in for the chat demo's helper (not served): the contact list shown by the app, received invitations and the user profile (nickname, avatar).
package com.easemob.chatuidemo;

import android.content.Context;
import android.net.Uri;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper implements EMContactListener {
	private Map<String, User> contactList = new HashMap<String, User>();
	private final UserProfileManager profileManager = new UserProfileManager();

	@Override
	public void onInit(Context context) {
		super.onInit(context);
		EMContactManager.getInstance().setContactListener(this);
	}

	public synchronized Map<String, User> getContactList() {
		final List<String> names = EMChatManager.getInstance().getContactUserNames();
		for (String n : contactList.keySet().toArray(new String[0]))
			if (!n.startsWith("item_") && !names.contains(n))
				contactList.remove(n);
		for (String n : names)
			if (!contactList.containsKey(n)) {
				User u = new User();
				u.setUsername(n);
				contactList.put(n, u);
			}
		return contactList;
	}

	public synchronized void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public UserProfileManager getUserProfileManager() {
		return profileManager;
	}

	@Override
	public void onContactInvited(String username, String reason) {
		InviteMessage msg = new InviteMessage();
		msg.setFrom(username);
		msg.setReason(reason);
		msg.setTime(System.currentTimeMillis());
		new InviteMessgeDao(appContext).saveMessage(msg);
		User u = getContactList().get("item_new_friends");
		if (u != null)
			u.setUnreadMsgCount(u.getUnreadMsgCount() + 1);
	}

	public class UserProfileManager {
		public String uploadUserAvatar(byte[] data) {
			String user = EMChatManager.getInstance().getCurrentUser();
			if (user == null || appContext == null)
				return null;
			File f = new File(appContext.getFilesDir(), "avatar_" + user + ".png");
			try (FileOutputStream out = new FileOutputStream(f)) {
				out.write(data);
			} catch (IOException e) {
				return null;
			}
			return Uri.fromFile(f).toString();
		}

		public boolean updateParseNickName(String nickName) {
			return EMChatManager.getInstance().updateCurrentUserNick(nickName);
		}
	}
}
