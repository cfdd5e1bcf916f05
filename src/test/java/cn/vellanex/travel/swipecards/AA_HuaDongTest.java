package cn.vellanex.travel.swipecards;

import static cn.vellanex.travel.PeopleFixture.*;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AA_HuaDongTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void plansToTheDestinationBecomeCardsTheTaskPageOpensOnceAndACardOpensTheProfile() throws Exception {
		String b = user("小红", "女", "3,", null, null);
		HttpUtils2.post(params("userid", b, "start", "上海", "destination", "杭州", "contents", "一起去西湖"), ApiUrls.issueCoinUrl);
		user("小刚", "男", "7,", null, null);
		AA_HuaDong h = Robolectric.buildActivity(AA_HuaDong.class, new Intent().putExtra("mudidi", "杭-州")).setup().get();
		started(h, "cn.vellanex.travel.activity.RenWu");
		await(() -> h.cardList.size() == 1);
		assertEquals(b, h.cardList.get(0).getTitle());
		assertEquals("杭州", h.cardList.get(0).getModel());
		assertEquals("小红", text(h, cn.vellanex.travel.R.id.name));
		h.swipeView.getSelectedView().performClick();
		assertEquals(b, started(h, "cn.vellanex.travel.activity.ShouYe_DaTa").getStringExtra("userid"));
		AA_HuaDong again = Robolectric.buildActivity(AA_HuaDong.class, new Intent().putExtra("mudidi", "杭州")).setup().get();
		await(() -> again.cardList.size() == 1);
		again.findViewById(cn.vellanex.travel.R.id.left).performClick();
		await(() -> again.cardList.isEmpty());
		again.findViewById(cn.vellanex.travel.R.id.jiazaitu).performClick();
		started(again, "cn.vellanex.travel.activity.F_X_JieBan");
	}
}
