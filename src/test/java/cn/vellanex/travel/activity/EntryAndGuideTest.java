package cn.vellanex.travel.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.VideoView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.TestUtil;

import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EntryAndGuideTest extends AccountTestBase {

	private void guideStart(String screen) throws Exception {
		GudioYDActivity a = Robolectric.setupActivity(GudioYDActivity.class);
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(3);
		shadowOf(getMainLooper()).idle();
		click(a, R.id.gu_start);
		next(a, screen);
		assertTrue(a.isFinishing());
	}

	@Test
	public void guideLastPageOpensLoginWhenLoggedOutAndMainWhenLoggedIn() throws Exception {
		guideStart("Login");
		String p = phone();
		register(p, "secret1");
		EMChatManager.getInstance().login(p, "secret1", NONE);
		guideStart("MainActivity");
	}

	@Test
	public void entryScreenLoopsTheClipOpensLoginAndRegisterAndExitsOnSecondBack() throws Exception {
		BB_TuCeng a = Robolectric.setupActivity(BB_TuCeng.class);
		VideoView video = (VideoView) a.findViewById(R.id.vv);
		ShadowVideoView v = shadowOf(video);
		assertTrue(v.getVideoURIString().endsWith("/" + R.raw.zhuniu_luoma3));
		video.stopPlayback();
		v.getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
		click(a, R.id.bb_login);
		next(a, "Login");
		click(a, R.id.bb_zhuce);
		next(a, "ZhuCe");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void guestBrowseStoresTheGuestAndOpensMain() throws Exception {
		BB_TuCeng a = Robolectric.setupActivity(BB_TuCeng.class);
		click(a, R.id.bb_kankan);
		next(a, "MainActivity");
		assertEquals("1", user(a));
	}

	@Test
	public void qqLoginFromEntryStoresTheAccountLogsIntoChatAndOpensMain() throws Exception {
		System.setProperty("umeng.auth.uid", "qq" + phone());
		BB_TuCeng a = Robolectric.setupActivity(BB_TuCeng.class);
		click(a, R.id.bb_qq_login);
		next(a, "MainActivity");
		assertEquals(user(a), EMChatManager.getInstance().getCurrentUser());
		assertEquals("1", HttpUtils2.post(TestUtil.params("userid", user(a)), ApiUrls.checkUserUrl));
	}

	/** The sign-in's "登陆中" dialog is up when the account reply reaches the screen's handler, as AutoLoginThread sends it. */
	private static BB_TuCeng autoLoginReply(String reply) {
		BB_TuCeng a = Robolectric.setupActivity(BB_TuCeng.class);
		a.loginDialog.show();
		a.messageHandler.obtainMessage(2, reply).sendToTarget();
		return a;
	}

	@Test
	public void chatServerRefusingTheAccountNameSaysSoAndClosesTheLoginDialog() throws Exception {
		BB_TuCeng a = autoLoginReply("{\"userid\":\"138 0013 8000\",\"password\":\"123456\"}");
		toast("用户不合法");
		assertFalse(a.loginDialog.isShowing());
	}

	@Test
	public void emptyAutoLoginReplyClosesTheLoginDialogAndSaysLoginFailed() throws Exception {
		BB_TuCeng a = autoLoginReply("");
		toast("登录失败，请稍后重试");
		assertFalse(a.loginDialog.isShowing());
	}

	@Test
	public void cancelledSignInSaysSo() throws Exception {
		click(Robolectric.setupActivity(BB_TuCeng.class), R.id.bb_weibo_login);
		toast("您已取消第三方登录");
	}
}
