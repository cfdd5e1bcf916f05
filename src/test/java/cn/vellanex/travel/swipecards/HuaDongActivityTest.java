package cn.vellanex.travel.swipecards;

import static cn.vellanex.travel.PeopleFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.ShaiXuanActivity;
import cn.vellanex.travel.entity.AppState;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HuaDongActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	private HuaDongActivity open(int cards) throws Exception {
		HuaDongActivity h = Robolectric.setupActivity(HuaDongActivity.class);
		await(() -> HuaDongActivity.cards.size() == cards);
		return h;
	}

	@Test
	public void aSecondUsersCardOpensTheirProfileAndALikeReachesThemThroughChat() throws Exception {
		String b = user("小红", "女", "3,", null, null), a = user("小明", "男", "7,", null, null);
		signIn(b);
		EMContactManager.getInstance().addContact(a, "请求添加你为好友");
		signIn(a);
		HuaDongActivity h = open(2);
		assertEquals(b, HuaDongActivity.cards.get(0).getUserid());
		assertEquals("小红", text(h, R.id.name));
		h.swipeView.getSelectedView().performClick();
		Intent profile = started(h, "cn.vellanex.travel.activity.ShouYe_DaTa");
		assertEquals(b, profile.getStringExtra("userid"));
		h.findViewById(R.id.right).performClick();
		toast("对方也喜欢你，你们成为好友了");
		assertTrue(EMChatManager.getInstance().getContactUserNames().contains(b));
		assertEquals(a, HuaDongActivity.cards.get(0).getUserid());
		signIn(b);
		EMMessage card = lastMessage(a);
		assertEquals("名片", card.getStringAttribute("URLType", null));
		assertEquals("小明", card.getStringAttribute("Name", null));
	}

	@Test
	public void hintsStepThroughOnceAndAGuestsLikeOfTheLastCardGoesToLoginAndEmptiesTheStack() throws Exception {
		user("小红", "女", "3,", null, null);
		HuaDongActivity h = open(1);
		for (int id : new int[] {R.id.iv_huadong, R.id.iv_huadong2, R.id.iv_huadong3}) {
			assertEquals(View.VISIBLE, h.findViewById(id).getVisibility());
			h.findViewById(id).performClick();
		}
		h.findViewById(R.id.right).performClick();
		toast("您未登录,无法给对方发送喜欢消息,请登录");
		started(h, "cn.vellanex.travel.activity.Login");
		await(() -> HuaDongActivity.cards.isEmpty() && h.findViewById(R.id.aa_bottom).getVisibility() == View.GONE);
		assertEquals("", text(h, R.id.name));
		assertEquals(View.GONE, open(1).findViewById(R.id.iv_huadong).getVisibility());
	}

	@Test
	public void passingTheLastCardEmptiesTheStackAndATapReloadsIt() throws Exception {
		String b = user("小红", "女", "3,", null, null);
		HuaDongActivity h = open(1);
		h.findViewById(R.id.left).performClick();
		await(() -> HuaDongActivity.cards.isEmpty() && h.findViewById(R.id.aa_bottom).getVisibility() == View.GONE);
		h.findViewById(R.id.jiazaitu).performClick();
		toast("请稍等哦...");
		await(() -> HuaDongActivity.cards.size() == 1 && h.swipeView.getChildCount() == 1);
		assertEquals(b, HuaDongActivity.cards.get(0).getUserid());
	}

	@Test
	public void aDislikeOnTheProfileThrowsTheTopCardOutOnReturn() throws Exception {
		user("小红", "女", "3,", null, null);
		ActivityController<HuaDongActivity> c = Robolectric.buildActivity(HuaDongActivity.class).setup();
		await(() -> HuaDongActivity.cards.size() == 1 && c.get().swipeView.getChildCount() == 1);
		AppState.pageSize = 0;
		AppState.loggedIn = true;
		c.pause().resume();
		await(() -> HuaDongActivity.cards.isEmpty());
		assertFalse(AppState.loggedIn);
	}

	@Test
	public void theFilterScreensTagAndSexGiveOnlyMatchingCards() throws Exception {
		String c = user("小红", "女", "3,", null, null);
		user("小刚", "男", "3,", null, null);
		signIn(user("小明", "男", "1,", null, null));
		HuaDongActivity h = open(3);
		h.findViewById(R.id.iv_pup).performClick();
		Intent filter = started(h, ShaiXuanActivity.class.getName());
		ShaiXuanActivity s = Robolectric.buildActivity(ShaiXuanActivity.class, filter).setup().get();
		s.findViewById(R.id.l_nv).performClick();
		s.findViewById(R.id.sx_biaoqian_img).performClick();
		GridView tags = (GridView) s.findViewById(R.id.gv);
		tags.performItemClick(null, 2, 2);
		s.findViewById(R.id.wancheng).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		Intent result = shadowOf(s).getResultIntent();
		assertEquals("1", result.getStringExtra("xingbie"));
		assertEquals("3", result.getStringExtra("biaoqian"));
		shadowOf(h).receiveResult(filter, Activity.RESULT_OK, result);
		await(() -> HuaDongActivity.cards.size() == 1);
		assertEquals(c, HuaDongActivity.cards.get(0).getUserid());
		assertEquals("小红", text(h, R.id.name));
	}
}
