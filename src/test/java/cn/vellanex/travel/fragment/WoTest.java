package cn.vellanex.travel.fragment;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.PeopleFixture.text;
import static cn.vellanex.travel.PeopleFixture.toast;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import backend.BackendServer;
import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.MainActivity;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WoTest {

	/** The launcher's main screen for the signed-in user, on the me tab, its header loaded. */
	private static Activity meTab(String id) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("denglu", 0).edit().putString("name", id).commit();
		Activity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.tab_wo).performClick();
		await(() -> main.findViewById(R.id.denglu) != null && "小王".equals(text(main, R.id.denglu)));
		MeFixture.clearStarted(main);
		return main;
	}

	@Test
	public void headerShowsTheUserAndEntriesOpenTheirScreensGuestsGoToLogin() throws Exception {
		Activity main = meTab(MeFixture.signedIn("小王"));
		assertEquals("LV1", text(main, R.id.sign));
		assertEquals("0", text(main, R.id.jin));
		assertEquals("0", text(main, R.id.tui));
		assertArrayEquals(new String[] {"", "砍价王"}, AppState.selectedArray);
		int[] ids = {R.id.ziliao, R.id.wode, R.id.jieban, R.id.picture, R.id.renzheng, R.id.sz_iv};
		String[] screens = {"WoDeZiLiao", "WoDeHuaTi", "WoDeJeBan", "MyPicTure", "Wo_RenZheng", "WoDeSheZi"};
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			started(main, "cn.vellanex.travel.activity." + screens[i]);
		}
		AppState.userAddress = "1";
		main.findViewById(R.id.shezhi_iv).performClick();
		started(main, "cn.vellanex.travel.activity.Login");
		main.findViewById(R.id.sz_iv).performClick();
		started(main, "cn.vellanex.travel.activity.WoDeSheZi");
	}

	@Test
	public void signInOncePerDayAndCertificationStates() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "realname", "王五", "cardid", "110101199001011234", "beizhu", ""), ApiUrls.checkNameUrl);
		Activity main = meTab(id);
		ImageView box = (ImageView) main.findViewById(R.id.shezhi_iv);
		box.performClick();
		toast("签到成功,获得1金币");
		assertEquals(R.drawable.show_box_signed, shadowOf(box.getBackground()).getCreatedFromResId());
		box.performClick();
		toast("请勿重复签到");
		main.findViewById(R.id.renzheng).performClick();
		toast("您的认证正在审核，请耐心等待");
		BackendServer.approveCertification(id);
		main.findViewById(R.id.renzheng).performClick();
		ImageView badge = (ImageView) main.findViewById(R.id.renzheng_img);
		await(() -> badge.getDrawable() != null && shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.wo_renzheng_on);
		AppState.userAddress = "nobody";
		box.performClick();
		toast("签到失败");
		box.performClick(); // its reply comes after the tab has left the screen
		FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
		Wo me = (Wo) fm.getFragments().stream().filter(f -> f instanceof Wo).findFirst().get();
		fm.beginTransaction().remove(me).commitNow();
		for (long end = System.currentTimeMillis() + 15000; !me.handler.hasMessages(1) && System.currentTimeMillis() < end; ) Thread.sleep(20);
		assertTrue(me.handler.hasMessages(1));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
