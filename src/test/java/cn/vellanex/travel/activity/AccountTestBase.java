package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

// Shared steps of the account-job tests: backend and chat stand-ins, typing, clicking, waiting for the result.
abstract class AccountTestBase {
	static final EMCallBack NONE = new EMCallBack() {
		public void onSuccess() {}
		public void onError(int code, String message) {}
		public void onProgress(int progress, String status) {}
	};

	@Before
	public void startBackend() {
		BackendServer.start();
		System.clearProperty("umeng.auth.uid");
		System.setProperty("umeng.auth.avatar", "http://api.travelapp.example:8181/icon/tag/1.png");
		EMChatManager.getInstance().logout();
	}

	static String phone() {
		return "13" + (100000000 + new Random().nextInt(900000000));
	}

	static void register(String phone, String password) throws Exception {
		HttpUtils2.post(params("userid", phone, "password", password, "nickname", "n"), ApiUrls.newRegisterUrl);
		EMChatManager.getInstance().createAccountOnServer(phone, password);
	}

	static Login login(String user, String password) {
		Login a = Robolectric.setupActivity(Login.class);
		type(a, R.id.username, user);
		type(a, R.id.password, password);
		click(a, R.id.longin);
		return a;
	}

	static String info(String userid) {
		return HttpUtils2.post(params("userid", userid), "http://api.travelapp.example:8181/a/my/information");
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static Intent next(Activity a, String screen) throws Exception {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("cn.vellanex.travel.activity." + screen, i.getComponent().getClassName());
		return i;
	}

	static void toast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static String user(Activity a) {
		return a.getSharedPreferences("denglu", 0).getString("name", null);
	}
}
