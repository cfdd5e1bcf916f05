package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.*;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.vellanex.travel.R;
import cn.vellanex.travel.swipecards.HuaDongActivity;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Coins: the prize after a swipe, the coin screen, recommending the app, the lottery check and the three share screens.
@RunWith(RobolectricTestRunner.class)
public class CoinsAndShareTest {
	private static final String SPINS = "http://api.travelapp.example:8105/api/getLotteryNum.jsp";
	private String me;

	@Before
	public void setUp() throws Exception {
		reset();
		System.clearProperty("umeng.share.result");
		signIn(me = user("小明", "男", "1,", null, null));
	}

	/** A value of the user's record on the backend (-1 when a request of the polling loop finds no answer). */
	static int money(String id) throws Exception {
		String s = HttpUtils2.post(params("userid", id), BASE + "/a/my/home");
		return s.isEmpty() ? -1 : new JSONObject(s).getJSONObject("data").getInt("money");
	}

	static int spins(String id) throws Exception {
		String s = HttpUtils2.post(params("userid", id), SPINS);
		return s.isEmpty() ? -1 : new JSONObject(s).getInt("num");
	}

	static void addSpin(String id) {
		HttpUtils2.post(params("userid", id, "type", "addnum"), SPINS);
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static void shown(String text) throws Exception {
		await(() -> ShadowToast.showedToast(text));
	}

	@Test
	public void aPrizeWonOnASwipeIsTakenAsCoins() throws Exception {
		user("小红", "女", "3,", null, null);
		addSpin(me);
		HuaDongActivity h = Robolectric.setupActivity(HuaDongActivity.class);
		await(() -> !HuaDongActivity.cards.isEmpty());
		h.findViewById(R.id.right).performClick();
		Intent prize = started(h, JinBiActivity.class.getName());
		assertEquals("2", prize.getStringExtra("jinbiNums"));
		JinBiActivity j = open(JinBiActivity.class, prize);
		j.findViewById(R.id.iv_lingqu).performClick();
		shown("恭喜你获得2个金币");
		assertTrue(j.isFinishing());
		await(() -> money(me) == 4);
	}

	@Test
	public void sharingAWonPrizeRecommendsTheAppAndClosesTheCoinScreens() throws Exception {
		JinBiActivity j = open(JinBiActivity.class, new Intent().putExtra("jinbiNums", "2"));
		j.findViewById(R.id.iv_fenxiang).performClick();
		Intent share = started(j, Wo_TuiJian.class.getName());
		assertEquals("小明", share.getStringExtra("name"));
		assertEquals("2", share.getStringExtra("jinbiNums"));
		Wo_TuiJian w = open(Wo_TuiJian.class, share);
		w.findViewById(R.id.TX).performClick();
		shown("恭喜您获得2个金币");
		assertTrue(w.isFinishing() && j.isFinishing());
		shown("获得2金币");
		assertEquals(2, money(me));
	}

	@Test
	public void recommendingTheAppEarnsCoinsAndACancelledOrFailedShareSaysSo() throws Exception {
		Wo_TuiJian w = open(Wo_TuiJian.class, new Intent().putExtra("url", BASE + "/icon/tag/1.png").putExtra("name", "小明"));
		System.setProperty("umeng.share.result", "cancel");
		w.findViewById(R.id.QQ).performClick();
		toast("QQ 分享取消了");
		System.setProperty("umeng.share.result", "error");
		w.findViewById(R.id.weibo).performClick();
		toast("QZONE 分享失败啦");
		System.clearProperty("umeng.share.result");
		w.findViewById(R.id.WX).performClick();
		toast("获得2金币");
		assertEquals(2, money(me));
		assertTrue(!w.isFinishing());
	}

	@Test
	public void aPlanShareEarnsCoinsAndAGameShareAWheelSpin() throws Exception {
		Fenxiang f = open(Fenxiang.class, new Intent().putExtra("name", "小明").putExtra("icon", BASE + "/icon/tag/1.png").putExtra("urls", "http://www.app.example"));
		f.findViewById(R.id.QQ).performClick();
		shown("QQ 分享成功啦");
		shown("获得2金币");
		assertEquals(2, money(me));
		GameFenxiang g = open(GameFenxiang.class, new Intent().putExtra("name", "小明").putExtra("icon", BASE + "/icon/tag/1.png"));
		g.findViewById(R.id.WX).performClick();
		await(() -> g.isFinishing() && spins(me) == 1);
	}

	@Test
	public void theLotteryCheckShowsAWonPrizeInsteadOfSharingAndATopicShareThenAddsASpin() throws Exception {
		addSpin(me);
		BuLuoFenxiang b = open(BuLuoFenxiang.class, new Intent());
		b.findViewById(R.id.QQ).performClick();
		Intent prize = started(b, AlertDialongJiang.class.getName());
		assertEquals("1", prize.getStringExtra("popup"));
		assertEquals("2", prize.getStringExtra("jinbi"));
		assertTrue(!b.isFinishing());
		assertEquals(2, money(me));
		b.findViewById(R.id.TX).performClick();
		await(() -> b.isFinishing() && spins(me) == 1);
	}
}
