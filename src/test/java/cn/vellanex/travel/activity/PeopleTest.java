package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.*;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.PrefKeys;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
	private static final String PIC = BASE + "/icon/tag/";

	@Before
	public void setUp() {
		reset();
		PrefKeys.loginKey = PrefKeys.languageKey = null;
	}

	private static ShouYe_DaTa profile(String userid) throws Exception {
		ShouYe_DaTa p = Robolectric.buildActivity(ShouYe_DaTa.class, new Intent().putExtra("userid", userid).putExtra("boo", "1")).setup().get();
		await(() -> !"aa_name".equals(text(p, R.id.aa_name)));
		return p;
	}

	/** A located user who never set an avatar. */
	private static String userWithoutAvatar(String nick, String lat, String lng) throws Exception {
		String id = "13" + (100000000 + new Random().nextInt(900000000));
		HttpUtils2.post(params("userid", id, "password", "pw1234", "nickname", nick, "sex", "女", "birthday", "1995-5-20",
				"headimgurl", ""), ApiUrls.newRegisterUrl);
		HttpUtils2.post(params("userid", id, "tag", "3,"), ApiUrls.setTagUrl);
		HttpUtils2.post(params("userid", id, "lat", lat, "lng", lng), ApiUrls.updatePositionUrl);
		return id;
	}

	@Test
	public void aProfileShowsPhotosAndReportsAndALikeReachesTheUserThroughChat() throws Exception {
		String b = user("小红", "女", "3,7,", null, null);
		HttpUtils2.post(params("userid", b, "url", PIC + "1.png," + PIC + "2.png"), BASE + "/a/my/photoAdd");
		String a = user("小明", "男", "1,", null, null);
		signIn(a);
		ShouYe_DaTa p = profile(b);
		assertEquals("小红", text(p, R.id.aa_name));
		ViewPager pager = (ViewPager) p.findViewById(R.id.myviewpager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		LinearLayout dots = (LinearLayout) p.findViewById(R.id.circles);
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.yindao, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		p.findViewById(R.id.pic).performClick();
		Intent pic = started(p, PicBig.class.getName());
		PicBig big = Robolectric.buildActivity(PicBig.class, pic).setup().get();
		assertEquals(2, ((ViewPager) big.findViewById(R.id.vp_image)).getAdapter().getCount());
		assertEquals("1/2", text(big, R.id.tv_title));
		p.findViewById(R.id.iv_pup).performClick();
		new FriendMenuItemClickListener(p, p.userId).onMenuItemClick(new RoboMenuItem(R.id.jubao));
		assertEquals("1", started(p, SZFanKuiActivity.class.getName()).getStringExtra("bs"));
		assertEquals(b, AppState.userHobby);
		p.findViewById(R.id.aa_xihuan).performClick();
		await(() -> lastMessage(b) != null);
		signIn(b);
		EMMessage card = lastMessage(a);
		assertEquals("名片", card.getStringAttribute("URLType", null));
		assertEquals("小明", card.getStringAttribute("Name", null));
		p.findViewById(R.id.aa_wugan).performClick();
		assertTrue(p.isFinishing() && AppState.loggedIn && AppState.pageSize == 0);
	}

	@Test
	public void aGuestCannotLike() throws Exception {
		ShouYe_DaTa p = profile(user("小红", "女", "3,", null, null));
		p.findViewById(R.id.aa_xihuan).performClick();
		toast("您未登录,无法给对方发送喜欢消息,请登录");
		started(p, Login.class.getName());
	}

	@Test
	public void nearbyListsLocatedUsersNearestFirstLoadsMoreRefreshesAndOpensARow() throws Exception {
		for (int i = 0; i < 10; i++) user("远" + i, "女", "3,", "31." + i, "121.0");
		String near = user("近", "男", "7,", "30.01", "120.0");
		user("无位置", "女", "3,", null, null);
		signIn(user("我", "男", "1,", "30.0", "120.0"));
		ActivityController<FuJinActivity> screen = Robolectric.buildActivity(FuJinActivity.class).setup();
		FuJinActivity f = screen.get();
		await(() -> f.friendList.size() == 10);
		assertEquals(near, f.friendList.get(0).getUserid());
		assertEquals("1.1km", f.friendList.get(0).getSpace());
		f.onLoadMore();
		await(() -> f.friendList.size() == 11);
		f.onRefresh();
		await(() -> f.friendList.size() == 10 && FuJinActivity.pageNumber == 1);
		screen.pause().stop().restart().resume(); // restart() runs onStart too, as the system does
		await(() -> f.hasMore);
		assertEquals(10, f.friendList.size());
		ListView list = (ListView) f.findViewById(R.id.xlist);
		list.performItemClick(null, 1, 1);
		Intent row = started(f, "cn.vellanex.travel.activity.AddFriendActivity");
		assertEquals(near, row.getStringExtra("userid"));
		assertEquals("0", row.getStringExtra("boo"));
		f.findViewById(R.id.shaixuan).performClick();
		started(f, ShaiXuanActivity.class.getName());
	}

	@Test
	public void aNearbyRowReusedForAUserWithoutAvatarShowsTheDefaultPicture() throws Exception {
		String pictured = user("有头像", "女", "3,", "30.01", "120.0");
		userWithoutAvatar("无头像", "30.02", "120.0");
		signIn(user("我", "男", "1,", "30.0", "120.0"));
		FuJinActivity f = Robolectric.setupActivity(FuJinActivity.class);
		await(() -> f.friendList.size() == 2);
		assertEquals(pictured, f.friendList.get(0).getUserid());
		ListView list = (ListView) f.findViewById(R.id.xlist);
		View row = f.adapter.getView(0, null, list);
		ImageView avatar = (ImageView) row.findViewById(R.id.img_use);
		await(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_launcher);
		f.adapter.getView(1, row, list);
		await(() -> true);
		assertEquals(R.drawable.ic_launcher, shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void searchFindsAUserByIdByTagNameByTagIconAndByHistory() throws Exception {
		String b = user("小红", "女", "3,", null, null);
		String c = user("小刚", "男", "1,", null, null);
		AppState.searchHistory.clear();
		SYSouSuoActivity s = Robolectric.setupActivity(SYSouSuoActivity.class);
		s.findViewById(R.id.sousuo).performClick();
		((TextView) s.findViewById(R.id.frend)).setText(c);
		assertEquals("搜索", text(s, R.id.bt_quxiao));
		s.findViewById(R.id.bt_quxiao).performClick();
		await(() -> s.results.size() == 1 && c.equals(s.results.get(0).getUserid()));
		assertEquals(View.GONE, s.findViewById(R.id.text).getVisibility());
		ListView results = (ListView) s.findViewById(R.id.list_xqbq);
		results.performItemClick(null, 0, 0);
		Intent profile = started(s, ShouYe_DaTa.class.getName());
		assertEquals(c, profile.getStringExtra("userid"));
		assertEquals("3", profile.getStringExtra("boo"));
		ListView names = (ListView) s.findViewById(R.id.lv_xqbq);
		names.performItemClick(names.getAdapter().getView(2, null, names), 2, 2);
		await(() -> s.results.size() == 1 && b.equals(s.results.get(0).getUserid()));
		assertEquals("砍价王", AppState.searchHistory.get(0).get("3"));
		((GridView) s.findViewById(R.id.gv_bianqian)).performItemClick(null, 0, 0);
		await(() -> s.results.size() == 1 && c.equals(s.results.get(0).getUserid()));
		((GridView) s.findViewById(R.id.gv_sousuo)).performItemClick(null, 0, 0);
		await(() -> s.results.size() == 1 && b.equals(s.results.get(0).getUserid()));
	}

	@Test
	public void bothSearchScreensEmptyTheirListWhenNobodyMatchesAndFindAgain() throws Exception {
		String c = user("小刚", "男", "1,", null, null);
		for (Class<? extends Activity> screen : Arrays.asList(SYSouSuoActivity.class, AddHaoYouActivity.class)) {
			Activity s = Robolectric.setupActivity(screen);
			ListView list = (ListView) s.findViewById(R.id.list_xqbq);
			// The count each notification hands the ListView, before any measure pass reads it again.
			List<Integer> told = new ArrayList<>();
			list.getAdapter().registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					told.add(list.getAdapter().getCount());
				}
			});
			for (String key : new String[] {c, "没有这个人", c}) {
				int rows = key.equals(c) ? 1 : 0;
				s.findViewById(R.id.soukuang).performClick();
				((TextView) s.findViewById(R.id.frend)).setText(key);
				s.findViewById(R.id.bt_quxiao).performClick();
				await(() -> list.getAdapter().getCount() == rows
						&& s.findViewById(R.id.text).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
				assertEquals(rows, (int) told.get(told.size() - 1));
				assertEquals(rows, list.getCount());
				s.findViewById(R.id.fanhui).performClick();
				assertEquals(View.VISIBLE, s.findViewById(R.id.alltop).getVisibility());
			}
		}
	}

	@Test
	public void theFilterTakesAtMostFourTagsAndBackReturnsNothing() throws Exception {
		ShaiXuanActivity s = Robolectric.setupActivity(ShaiXuanActivity.class);
		GridView tags = (GridView) s.findViewById(R.id.gv);
		for (int i = 0; i < 5; i++) tags.performItemClick(null, i, i);
		toast("最多选择四个哦");
		assertEquals("1,2,3,4", s.tagValue);
		tags.performItemClick(null, 1, 1);
		assertEquals("1,3,4", s.tagValue);
		assertEquals(0, s.items.get(1).getState());
		s.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertTrue(s.isFinishing());
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
	}
}
