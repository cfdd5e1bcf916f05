// Stands in for the chat demo's SDK helper (not served): login state, logout, and the sync listeners of groups, contacts and blacklist.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HXSDKHelper {
	public interface HXSyncListener {
		void onSyncSucess(boolean success);
	}

	private static HXSDKHelper instance;
	protected Context appContext;
	private final DemoHXSDKModel model = new DemoHXSDKModel();
	private final List<HXSyncListener> groupListeners = new CopyOnWriteArrayList<HXSyncListener>(),
			contactListeners = new CopyOnWriteArrayList<HXSyncListener>(),
			blackListListeners = new CopyOnWriteArrayList<HXSyncListener>();

	protected HXSDKHelper() {
		instance = this;
	}

	public static synchronized HXSDKHelper getInstance() {
		return instance != null ? instance : new DemoHXSDKHelper();
	}

	public void onInit(Context context) {
		appContext = context.getApplicationContext();
	}

	public DemoHXSDKModel getModel() {
		return model;
	}

	public String getHXId() {
		String u = EMChatManager.getInstance().getCurrentUser();
		return u != null ? u : model.getHXId();
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMChatManager.getInstance().logout();
		model.setPassword(null);
		if (callback != null)
			callback.onSuccess();
	}

	private void notifySync(List<HXSyncListener> listeners) {
		for (HXSyncListener l : listeners)
			l.onSyncSucess(isLogined());
	}

	public void addSyncGroupListener(HXSyncListener listener) {
		groupListeners.add(listener);
	}

	public void removeSyncGroupListener(HXSyncListener listener) {
		groupListeners.remove(listener);
	}

	public boolean isGroupsSyncedWithServer() {
		return isLogined();
	}

	public void asyncFetchGroupsFromServer() {
		notifySync(groupListeners);
	}

	public void addSyncContactListener(HXSyncListener listener) {
		contactListeners.add(listener);
	}

	public void removeSyncContactListener(HXSyncListener listener) {
		contactListeners.remove(listener);
	}

	public boolean isContactsSyncedWithServer() {
		return isLogined();
	}

	public void asyncFetchContactsFromServer() {
		notifySync(contactListeners);
	}

	public void addSyncBlackListListener(HXSyncListener listener) {
		blackListListeners.add(listener);
	}

	public void removeSyncBlackListListener(HXSyncListener listener) {
		blackListListeners.remove(listener);
	}

	public boolean isBlackListSyncedWithServer() {
		return isLogined();
	}

	public void asyncFetchBlackListFromServer() {
		notifySync(blackListListeners);
	}
}
