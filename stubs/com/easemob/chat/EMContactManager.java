// Stands in for the chat SDK's (not served) contact manager: contacts, invitations and blacklists of every account, in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>(), blackLists = new HashMap<String, Set<String>>();
	private final Map<String, Map<String, String>> invitations = new HashMap<String, Map<String, String>>();
	private EMContactListener listener;

	public static EMContactManager getInstance() {
		return instance;
	}

	private static Set<String> of(Map<String, Set<String>> map, String user) {
		Set<String> s = map.get(user);
		if (s == null)
			map.put(user, s = new LinkedHashSet<String>());
		return s;
	}

	private static String me() throws EaseMobException {
		return EMChatManager.getInstance().requireUser();
	}

	private static void requireAccount(String username) throws EaseMobException {
		if (!EMChatManager.getInstance().hasAccount(username))
			throw new EaseMobException(-1, "user not found: " + username);
	}

	public synchronized void addContact(String username, String reason) throws EaseMobException {
		String me = me();
		requireAccount(username);
		if (username.equals(me))
			throw new EaseMobException(-1, "can not add yourself");
		if (!of(contacts, me).contains(username)) {
			Map<String, String> m = invitations.get(username);
			if (m == null)
				invitations.put(username, m = new LinkedHashMap<String, String>());
			m.put(me, reason);
		}
	}

	synchronized void accept(String username) throws EaseMobException {
		String me = me();
		requireAccount(username);
		Map<String, String> m = invitations.get(me);
		if (m != null)
			m.remove(username);
		of(contacts, me).add(username);
		of(contacts, username).add(me);
	}

	public synchronized void deleteContact(String username) throws EaseMobException {
		String me = me();
		of(contacts, me).remove(username);
		of(contacts, username).remove(me);
	}

	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		of(blackLists, me()).add(username);
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(of(blackLists, EMChatManager.getInstance().getCurrentUser()));
	}

	synchronized boolean blocks(String user, String other) {
		return of(blackLists, user).contains(other);
	}

	public ArrayList<String> getContactUserNames() throws EaseMobException {
		return names(me());
	}

	synchronized ArrayList<String> names(String user) {
		return new ArrayList<String>(of(contacts, user));
	}

	public synchronized void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	void deliverInvitations(String user) {
		Map<String, String> m;
		EMContactListener l;
		synchronized (this) {
			l = listener;
			m = l == null ? null : invitations.remove(user);
			if (m != null)
				m.keySet().removeAll(of(contacts, user));
		}
		if (m != null)
			for (Map.Entry<String, String> e : m.entrySet())
				l.onContactInvited(e.getKey(), e.getValue());
	}
}
