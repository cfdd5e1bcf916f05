package cn.vellanex.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import backend.BackendServer;
import cn.vellanex.travel.R;

import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

	@Test
	public void passwordLoginLogsIntoChatAndOpensMain() throws Exception {
		String p = phone();
		register(p, "secret1");
		Login a = login(p, "secret1");
		next(a, "MainActivity");
		assertEquals(p, EMChatManager.getInstance().getCurrentUser());
		assertEquals(p, user(a));
	}

	@Test
	public void emptyNameEmptyPasswordAndNoNetworkAreRefused() throws Exception {
		Login a = login("", "");
		toast(str(R.string.User_name_cannot_be_empty));
		type(a, R.id.username, phone());
		click(a, R.id.longin);
		toast(str(R.string.Password_cannot_be_empty));
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(a, R.id.longin);
		toast(str(R.string.network_isnot_available));
	}

	@Test
	public void wrongPasswordIsClearedAndRefused() throws Exception {
		String p = phone();
		register(p, "secret1");
		Login a = login(p, "wrong12");
		toast("密码错误,请重新输入");
		assertEquals("", ((EditText) a.findViewById(R.id.password)).getText().toString());
	}

	@Test
	public void unreachableServerEndsTheLoginWithAFailure() throws Exception {
		String p = phone();
		register(p, "secret1");
		BackendServer.stop();
		login(p, "secret1");
		toast("登录失败,请稍后重试");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void weChatAndWeiboLoginFromLoginOpenMain() throws Exception {
		for (int id : new int[] {R.id.weixin_login, R.id.weibo_login}) {
			System.setProperty("umeng.auth.uid", "tp" + phone());
			Login a = Robolectric.setupActivity(Login.class);
			click(a, id);
			next(a, "MainActivity");
			assertEquals(user(a), EMChatManager.getInstance().getCurrentUser());
		}
	}
}
