package cn.vellanex.travel.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.adapter.ContactAdapter;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;

/**
 * 好友列表（环信联系人，不含黑名单中的人）
 */
public class HaoYou extends Activity {
	ArrayAdapter<User> adapter;
	List<User> users = new ArrayList<User>();
	List<String> blackList;
	View progressBar;
	InputMethodManager inputMethodManager;
	Handler handler = new FriendListRemoveHandler(this);
	private ContactSyncListener contactSyncListener;
	private BlackListSyncListener blackListSyncListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haoyou);
		AppManager.getInstance().addActivity(this);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		findViewById(R.id.back_bb).setOnClickListener(new FinishClickListener(this));
		progressBar = findViewById(R.id.progress_bar);
		refreshContactList();
		adapter = new ContactAdapter(this, 0, users);
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		listView.setOnItemLongClickListener(new FriendOptionsDialog(this));
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));
		HXSDKHelper.getInstance().addSyncContactListener(contactSyncListener = new ContactSyncListener());
		HXSDKHelper.getInstance().addSyncBlackListListener(blackListSyncListener = new BlackListSyncListener());
		progressBar.setVisibility(HXSDKHelper.getInstance().isContactsSyncedWithServer() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		HXSDKHelper.getInstance().removeSyncContactListener(contactSyncListener);
		HXSDKHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	void refreshContacts() {
		runOnUiThread(new RefreshFriendsListRunnable(this));
	}

	// 好友按用户名排序，"申请与通知"在最前
	void refreshContactList() {
		users.clear();
		blackList = EMContactManager.getInstance().getBlackListUsernames();
		Map<String, User> contacts = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
		for (Map.Entry<String, User> entry : contacts.entrySet()) {
			if (!entry.getKey().startsWith("item_") && !blackList.contains(entry.getKey())) {
				users.add(entry.getValue());
			}
		}
		Collections.sort(users, new UsernameComparator(this));
		if (contacts.containsKey("item_new_friends")) {
			users.add(0, contacts.get("item_new_friends"));
		}
	}

	void loadUserInfo() {
		new UploadUserIdThread(this, new FriendsResultHandler(this)).start();
	}

	void parseUserInfo(String result) {
		try {
			JSONObject data = new JSONObject(result).getJSONObject("data");
			AppState.userName = data.getString("nickname");
			AppState.userSign = data.getString("icon");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void deleteContact(User user) {
		new Thread(new DeleteContactRunnable(this, user, showProgress("正在删除..."), "删除失败")).start();
	}

	void moveToBlacklist(String username) {
		new Thread(new AddBlacklistRunnable(this, username, showProgress("正在移入黑名单..."), "移入黑名单成功", "移入黑名单失败")).start();
	}

	private ProgressDialog showProgress(String message) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(message);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	class ContactSyncListener implements HXSDKHelper.HXSyncListener {
		final HaoYou friends = HaoYou.this;

		@Override
		public void onSyncSucess(boolean success) {
			new FriendsLoadResultRunnable(this, success).run();
		}
	}

	// 好友资料同步；demo 的 UserProfileManager 登记它，这里的聊天服务没有这一步
	class ContactInfoSyncListener implements HXSDKHelper.HXSyncListener {
		final HaoYou friends = HaoYou.this;

		@Override
		public void onSyncSucess(boolean success) {
			runOnUiThread(new FriendsLoadingHideRunnable(this, success));
		}
	}

	class BlackListSyncListener implements HXSDKHelper.HXSyncListener {
		final HaoYou friends = HaoYou.this;

		@Override
		public void onSyncSucess(boolean success) {
			runOnUiThread(new LoadBlacklistRunnable(this));
		}
	}
}
