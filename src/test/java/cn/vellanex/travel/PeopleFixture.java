package cn.vellanex.travel;

import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoApplication;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

// Shared steps of the meeting-people tests: users on the backend and the chat service, the signed-in user, waiting.
public final class PeopleFixture {
	public static final String BASE = "http://api.travelapp.example:8181";
	private static final EMCallBack NONE = new EMCallBack() {
		public void onSuccess() {}
		public void onError(int code, String message) {}
		public void onProgress(int progress, String status) {}
	};

	public static void reset() {
		BackendServer.start();
		BackendServer.reset();
		EMChatManager.getInstance().logout();
		AppState.userAddress = "1";
		AppState.loggedIn = false;
	}

	/** A user on the backend (sex 男/女, tag numbers "3,7,", position or null) and the chat service. */
	public static String user(String nick, String sex, String tags, String lat, String lng) throws Exception {
		String id = "13" + (100000000 + new Random().nextInt(900000000));
		HttpUtils2.post(params("userid", id, "password", "pw1234", "nickname", nick, "sex", sex, "birthday", "1995-5-20",
				"headimgurl", BASE + "/icon/tag/5.png"), ApiUrls.newRegisterUrl);
		HttpUtils2.post(params("userid", id, "tag", tags), ApiUrls.setTagUrl);
		if (lat != null) HttpUtils2.post(params("userid", id, "lat", lat, "lng", lng), ApiUrls.updatePositionUrl);
		EMChatManager.getInstance().createAccountOnServer(id, "pw1234");
		return id;
	}

	/** The app signed in as this user, as the login screen leaves it. */
	public static void signIn(String id) {
		AppState.userAddress = id;
		EMChatManager.getInstance().login(id, "pw1234", NONE);
		DemoApplication.getInstance().setUserName(id);
	}

	/** The last chat message between the signed-in user and another one. */
	public static EMMessage lastMessage(String other) {
		return EMChatManager.getInstance().getConversationByType(other, EMConversationType.Chat).getLastMessage();
	}

	/** Runs the main looper, timers and animations included, until the condition holds. */
	public static void await(TestUtil.Condition c) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (c.holds()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached within 15 s");
		}
	}

	public static Intent started(Activity a, String cls) throws Exception {
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(cls, i.getComponent().getClassName());
		return i;
	}

	public static void toast(String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
