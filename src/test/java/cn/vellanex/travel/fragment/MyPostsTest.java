package cn.vellanex.travel.fragment;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.WoDeHuaTi;
import cn.vellanex.travel.activity.WoDeJeBan;
import cn.vellanex.travel.activity.WoDeTribe;
import cn.vellanex.travel.entity.UserInfo;
import cn.vellanex.travel.utils.HttpUtils2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
	private static final String BASE = "http://api.travelapp.example:8181";

	private static ListView listOf(android.support.v4.app.Fragment f, int id) throws Exception {
		await(() -> f.getView() != null && ((ListView) f.getView().findViewById(id)).getAdapter() != null);
		return (ListView) f.getView().findViewById(id);
	}

	@Test
	public void myTopicsShowOnBothTabs() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "c_buluoid", "1", "titles", "拍日落", "contents", "海边"), BASE + "/a/common/issueht");
		WoDeHuaTi a = Robolectric.setupActivity(WoDeHuaTi.class);
		ListView all = listOf(a.list.get(0), R.id.listview);
		assertEquals("拍日落", ((UserInfo) all.getAdapter().getItem(0)).getEmail());
		a.findViewById(R.id.qun).performClick();
		ListView done = listOf(a.list.get(1), R.id.listview);
		assertEquals("海边", ((UserInfo) done.getAdapter().getItem(0)).getProvince());
		assertEquals(1, done.getAdapter().getCount());
	}

	@Test
	public void myTripsOpenOrDeleteThroughTheRowPopup() throws Exception {
		String id = MeFixture.signedIn("小王");
		String[] cids = new String[2];
		for (int i = 0; i < 2; i++) {
			cids[i] = new JSONObject(HttpUtils2.post(params("userid", id, "start", "昆明", "destination", i == 0 ? "大理" : "丽江",
					"contents", "同去", "act_date", "2024-5-1"), BASE + "/a/common/issuejb")).getString("cid");
		}
		WoDeJeBan a = Robolectric.setupActivity(WoDeJeBan.class);
		ListView all = listOf(a.list.get(0), R.id.listview);
		all.performItemClick(all, 1, 1);
		assertEquals(cids[1], started(a, "cn.vellanex.travel.activity.FJ_JieBan").getStringExtra("cid"));
		a.findViewById(R.id.qun).performClick();
		B_FaBu posted = (B_FaBu) a.list.get(1);
		ListView list = listOf(posted, R.id.listview);
		list.performItemClick(list, 0, 0);
		posted.popupWindow.getContentView().findViewById(R.id.ll_open).performClick();
		assertEquals(cids[0], started(a, "cn.vellanex.travel.activity.FJ_JieBan").getStringExtra("cid"));
		assertNull(posted.popupWindow);
		list.performItemClick(list, 0, 0);
		posted.popupWindow.getContentView().findViewById(R.id.ll_del).performClick();
		await(() -> posted.trips.size() == 1);
		assertEquals("丽江", posted.trips.get(0).getNickname());
		String left = HttpUtils2.post(params("userid", id), BASE + "/a/my/myjb");
		assertEquals(1, new JSONObject(left).getJSONArray("datadone").length());
	}

	@Test
	public void myTribesListTheJoinedTribe() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "c_buluoid", "1", "titles", "拍日落", "contents", "海边"), BASE + "/a/common/issueht");
		WoDeTribe a = Robolectric.setupActivity(WoDeTribe.class);
		ListView tribes = listOf(a.fragments.get(0), R.id.haoyoulist);
		android.view.View row = tribes.getAdapter().getView(0, null, tribes);
		assertEquals("摄影部落|1", ((TextView) row.findViewById(R.id.title)).getText() + "|" + ((TextView) row.findViewById(R.id.num)).getText());
		a.findViewById(R.id.qun).performClick();
		assertEquals(2, ((ViewPager) a.findViewById(R.id.XViewPager)).getCurrentItem());
	}

	@Test
	public void myTribesAreListedOnceAfterGoingToAnotherTabAndBack() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "c_buluoid", "1", "titles", "拍日落", "contents", "海边"), BASE + "/a/common/issueht");
		WoDeTribe a = Robolectric.setupActivity(WoDeTribe.class);
		android.support.v4.app.Fragment all = a.fragments.get(0);
		ListView first = listOf(all, R.id.haoyoulist);
		assertEquals(1, first.getAdapter().getCount());
		a.findViewById(R.id.hao).performClick();
		a.findViewById(R.id.qun).performClick();
		await(() -> all.getView() == null); // two pages away, its view is dropped
		a.findViewById(R.id.jin).performClick();
		assertEquals(1, listOf(all, R.id.haoyoulist).getAdapter().getCount());
	}
}
