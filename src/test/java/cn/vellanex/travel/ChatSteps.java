package cn.vellanex.travel;

import static cn.vellanex.travel.TestUtil.params;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import backend.BackendServer;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Shared steps of the friends and chat tests: accounts on the backend and the chat service, logging in as one of them, chatting.
public final class ChatSteps {
	public static final EMCallBack NONE = new EMCallBack() {
		public void onSuccess() {}
		public void onError(int code, String message) {}
		public void onProgress(int progress, String status) {}
	};

	public static void fresh() {
		BackendServer.start();
		BackendServer.reset();
		EMChatManager.getInstance().logout();
		((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(new HashMap<String, User>());
	}

	/** A user on the backend (nickname as given) and in the chat service; the chat service keeps its state for the whole run. */
	public static String account(String nickname) throws Exception {
		String id = "u" + UUID.randomUUID().toString().substring(0, 8);
		HttpUtils2.post(params("userid", id, "password", "p1", "nickname", nickname,
				"headimgurl", "http://api.travelapp.example:8181/icon/tag/1.png"), ApiUrls.newRegisterUrl);
		EMChatManager.getInstance().createAccountOnServer(id, "p1");
		return id;
	}

	/** What the login screen leaves behind: the chat login, the user id, and the contact list with its "new friends" entry. */
	public static void login(String id) {
		EMChatManager.getInstance().logout();
		EMChatManager.getInstance().login(id, "p1", NONE);
		AppState.userAddress = id;
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		newFriends.setNick("申请与通知");
		Map<String, User> contacts = new HashMap<String, User>();
		contacts.put("item_new_friends", newFriends);
		((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(contacts);
	}

	/** other asks me, I accept: contacts of each other, me logged in. */
	public static void befriend(String me, String other) throws Exception {
		login(other);
		EMContactManager.getInstance().addContact(me, "hi");
		login(me);
		EMChatManager.getInstance().acceptInvitation(other);
	}

	public static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null) return t;
		}
		return null;
	}

	public static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** Opens the chat screen of the intent and sends a text from it. */
	public static void say(Intent chat, String text) {
		ChatActivity c = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
		find(root(c), EditText.class).setText(text);
		find(root(c), Button.class).performClick();
	}
}
