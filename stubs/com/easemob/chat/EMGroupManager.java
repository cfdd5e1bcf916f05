// Stands in for the chat SDK's (not served) group manager: public groups and their members, in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();
	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void loadAllGroups() {
	}

	public synchronized List<EMGroup> getAllGroups() {
		List<EMGroup> list = new ArrayList<EMGroup>();
		for (EMGroup g : groups.values())
			if (g.members.contains(EMChatManager.getInstance().getCurrentUser()))
				list.add(g);
		return list;
	}

	public synchronized EMGroup getGroup(String groupId) {
		return groups.get(groupId);
	}

	public synchronized EMGroup createPublicGroup(String groupName, String desc, String[] members, boolean needApprovalRequired)
			throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		EMGroup g = new EMGroup(String.valueOf(EMChatManager.ids.incrementAndGet()), groupName, desc, me);
		g.members.add(me);
		for (String m : members)
			if (!g.members.contains(m))
				g.members.add(m);
		groups.put(g.getGroupId(), g);
		return g;
	}

	public synchronized void joinGroup(String groupId) throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		EMGroup g = groups.get(groupId);
		if (g == null)
			throw new EaseMobException(-1, "group not found: " + groupId);
		if (!g.members.contains(me))
			g.members.add(me);
	}

	synchronized EMGroup leave(String groupId, String user) {
		EMGroup g = groups.get(groupId);
		if (g != null)
			g.members.remove(user);
		return g;
	}
}
