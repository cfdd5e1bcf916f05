// Stands in for the chat SDK's (not served) chat manager: an in-process chat service whose accounts, login state, conversations and messages live in memory for the whole process.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
	private final Map<String, String> passwords = new HashMap<String, String>(), nicks = new HashMap<String, String>();
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private final List<EMChatRoomChangeListener> roomListeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();
	private final EMChatOptions options = new EMChatOptions();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (username == null || !username.matches("[\\w.@-]+"))
			throw new EaseMobException(-1025, "illegal user name");
		if (password == null || password.isEmpty())
			throw new EaseMobException(-1, "password is empty");
		if (passwords.containsKey(username))
			throw new EaseMobException(-1015, "user already exists");
		passwords.put(username, password);
	}

	synchronized boolean hasAccount(String username) {
		return passwords.containsKey(username);
	}

	public void login(String username, String password, EMCallBack callback) {
		boolean ok;
		synchronized (this) {
			ok = password != null && password.equals(passwords.get(username));
		}
		if (!ok) {
			callback.onError(-1005, "invalid username or password");
			return;
		}
		currentUser = username;
		callback.onSuccess();
		EMContactManager.getInstance().deliverInvitations(username);
	}

	public void logout() {
		currentUser = null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	String requireUser() throws EaseMobException {
		String u = currentUser;
		if (u == null)
			throw new EaseMobException(-1, "not logged in");
		return u;
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null)
			return false;
		nicks.put(currentUser, nick);
		return true;
	}

	public void loadAllConversations() {
		for (EMConversation c : getAllConversations().values())
			c.loadLastPage();
	}

	public ArrayList<String> getContactUserNames() {
		return EMContactManager.getInstance().names(currentUser);
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public EMConversation getConversationByType(String username, EMConversationType type) {
		return conversation(currentUser, username, type);
	}

	private synchronized EMConversation conversation(String owner, String id, EMConversationType type) {
		Map<String, EMConversation> m = conversations.get(owner);
		if (m == null)
			conversations.put(owner, m = new HashMap<String, EMConversation>());
		EMConversation c = m.get(id);
		if (c == null)
			m.put(id, c = new EMConversation(id, type));
		return c;
	}

	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		Map<String, EMConversation> m = currentUser == null ? null : conversations.get(currentUser);
		return m == null ? new Hashtable<String, EMConversation>() : new Hashtable<String, EMConversation>(m);
	}

	public int getUnreadMsgsCount() {
		int n = 0;
		for (EMConversation c : getAllConversations().values())
			n += c.getUnreadMsgCount();
		return n;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		String from = currentUser, to = message.to;
		EMConversationType type = EMConversationType.values()[message.getChatType().ordinal()];
		List<String> receivers;
		if (type == EMConversationType.Chat) {
			receivers = Collections.singletonList(to);
			if (from == null || !hasAccount(to) || EMContactManager.getInstance().blocks(to, from)) {
				callback.onError(-1, "message can not be delivered to " + to);
				return;
			}
		} else {
			EMGroup g = EMGroupManager.getInstance().getGroup(to);
			receivers = g == null ? null : g.getMembers();
			if (from == null || receivers == null || !receivers.contains(from)) {
				callback.onError(-1, "not a member of group " + to);
				return;
			}
		}
		message.from = from;
		message.msgTime = System.currentTimeMillis();
		conversation(from, to, type).addMessage(message);
		for (String r : receivers)
			if (!r.equals(from))
				conversation(r, type == EMConversationType.Chat ? from : to, type).addMessage(message.received());
		callback.onSuccess();
	}

	public void acceptInvitation(String username) throws EaseMobException {
		EMContactManager.getInstance().accept(username);
	}

	public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
		roomListeners.add(listener);
	}

	public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
		roomListeners.remove(listener);
	}

	public void leaveChatRoom(String roomId) {
		String u = currentUser;
		EMGroup g = EMGroupManager.getInstance().leave(roomId, u);
		if (g != null)
			for (EMChatRoomChangeListener l : roomListeners)
				l.onMemberExited(roomId, g.getGroupName(), u);
	}
}
