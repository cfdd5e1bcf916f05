package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.ChatSteps;
import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.chat.EMGroupManager;
import com.king.photo.activity.AlbumActivity;
import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// Travel-companion plans: post, list with filters, detail (comment, like, join), members, report, a user's plans.
@RunWith(RobolectricTestRunner.class)
public class JieBanTest {
	private static final String PIC = "http://api.travelapp.example:8181/uploadfiles/none.png";
	private String a, b;

	@Before
	public void setUp() throws Exception {
		ChatSteps.fresh();
		a = account("小明");
		b = account("小红");
		F_X_JieBan.loadPhase = 1;
		AppState.selectedNames = AppState.selectedCategories = null;
		AppState.selectedTagIndexes = null;
		Bimp.tempSelectBitmap.clear();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
	}

	/** A user with an avatar, on the backend and the chat service. */
	private static String account(String nick) throws Exception {
		String id = ChatSteps.account(nick);
		HttpUtils2.post(params("userid", id, "c_blogname", PIC), "http://api.travelapp.example:8181/a/common/data");
		return id;
	}

	/** The post form as a user fills it: places, dates, text, a photo taken with the camera; optionally shared. */
	private FJ_FaJieBan fill(String from, String to, boolean share) throws Exception {
		FJ_FaJieBan f = Robolectric.setupActivity(FJ_FaJieBan.class);
		f.departureEdit.setText(from);
		f.placeEditFirst.setText(to);
		f.startDateView.setText("2030-5-1");
		f.stopDateView.setText("2030-5-7");
		f.contentEdit.setText("一起去" + to);
		((TextView) f.findViewById(R.id.cb_share)).performClick();
		if (!share) ((TextView) f.findViewById(R.id.cb_share)).performClick();
		IntentForResult camera = shoot(f);
		shadowOf(f).receiveResult(camera.intent, Activity.RESULT_OK, null);
		return f;
	}

	/** Opens the camera from the form's photo grid and writes the picture the camera would take. */
	private static IntentForResult shoot(FJ_FaJieBan f) throws Exception {
		((GridView) f.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
		f.photoPopup.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		IntentForResult camera = shadowOf(f).getNextStartedActivityForResult();
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return camera;
	}

	/** Posts through the form as the given user and returns the plan's cid. */
	private String post(String user, String from, String to) throws Exception {
		ChatSteps.login(user);
		FJ_FaJieBan f = fill(from, to, false);
		f.findViewById(R.id.send).performClick();
		waitFor(f::isFinishing);
		return latestCid(user);
	}

	private static String latestCid(String user) throws Exception {
		return new JSONObject(HttpUtils2.post(params("userid", user), "http://api.travelapp.example:8181/a/my/myjb"))
				.getJSONArray("datadone").getJSONObject(0).getString("rid");
	}

	/** A plan stored straight on the backend (list data for the filter and page tests). */
	private void seed(String from, String to, String date) {
		HttpUtils2.post(params("userid", a, "start", from, "destination", to, "act_date", date, "contents", "x",
				"pic_small", PIC), ApiUrls.issueCoinUrl);
	}

	private JSONObject detail(String cid) throws Exception {
		return new JSONObject(HttpUtils2.post(params("userid", b, "cid", cid), ApiUrls.discoverMessageUrl));
	}

	private F_X_JieBan list(String user) throws Exception {
		ChatSteps.login(user);
		F_X_JieBan l = Robolectric.setupActivity(F_X_JieBan.class);
		waitFor(() -> l.dataLoaded);
		return l;
	}

	private static GridView cityGrid(F_X_JieBan l, Class<?> page) {
		for (android.support.v4.app.Fragment f : l.getSupportFragmentManager().getFragments()) {
			if (page.isInstance(f)) return (GridView) f.getView().findViewById(R.id.gv_city);
		}
		throw new AssertionError(page + " not shown");
	}

	private static void after(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void postedPlanIsListedForAnotherUserAndOpens() throws Exception {
		String cid = post(a, "郑州", "大理");
		assertTrue(ShadowToast.showedToast("发布成功"));
		assertTrue(AppState.selectedNames.isEmpty() && Bimp.tempSelectBitmap.isEmpty());
		JSONObject plan = detail(cid).getJSONObject("data");
		assertEquals("郑州", plan.getString("city1"));
		assertTrue(plan.getString("image1").startsWith("http://"));
		assertTrue(EMGroupManager.getInstance().getGroup(plan.getString("groupid")).getMembers().contains(a));

		F_X_JieBan l = list(b);
		assertEquals(1, l.items.size());
		assertEquals("大理", l.items.get(0).getModel());
		((ListView) l.findViewById(R.id.lv)).performItemClick(null, 2, 0);
		Intent next = shadowOf(l).getNextStartedActivity();
		assertEquals(FJ_JieBan.class.getName(), next.getComponent().getClassName());
		assertEquals(cid, next.getStringExtra("cid"));
	}

	@Test
	public void postFormAsksForEveryFieldAndAPhotoThenTagsAndShareOfferWork() throws Exception {
		ChatSteps.login(a);
		FJ_FaJieBan f = Robolectric.setupActivity(FJ_FaJieBan.class);
		f.findViewById(R.id.send).performClick();
		assertEquals("信息请填写完整", ShadowToast.getTextOfLatestToast());
		f.departureEdit.setText("郑州");
		f.placeEditFirst.setText("大理");
		f.startDateView.setText("2030-5-1");
		f.stopDateView.setText("2030-5-7");
		f.contentEdit.setText("一起去");
		f.findViewById(R.id.send).performClick();
		assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());

		// Tags: the form is kept across the tag page, which returns names and 1-based numbers.
		f.findViewById(R.id.tv_biaoqian).performClick();
		assertTrue(f.isFinishing());
		SZ_biaoqianye tags = Robolectric.setupActivity(SZ_biaoqianye.class);
		GridView grid = (GridView) tags.findViewById(R.id.gv);
		for (int i : new int[] { 0, 2, 4, 6, 8, 0 }) grid.performItemClick(null, i, 0);
		assertEquals("最多选择四个哦", ShadowToast.getTextOfLatestToast());
		tags.findViewById(R.id.sure).performClick();
		Intent back = shadowOf(tags).getNextStartedActivity();
		assertEquals("1,3,5,7", back.getStringExtra("plist"));
		FJ_FaJieBan g = Robolectric.buildActivity(FJ_FaJieBan.class, back).setup().get();
		assertEquals("大理", g.placeEditFirst.getText().toString());
		assertEquals("结伴行 砍价王 翻译官 导游", ((TextView) g.findViewById(R.id.tv_biaoqian)).getText().toString());
		g.finish();

		// Posting with sharing ticked: the share result is toasted and the screen closes.
		FJ_FaJieBan s = fill("郑州", "丽江", true);
		s.findViewById(R.id.send).performClick();
		waitFor(() -> ShadowToast.showedToast(" 分享成功啦") && ShadowToast.showedToast("获得2金币"));
		waitFor(s::isFinishing);
	}

	@Test
	public void aWordTypedAtTheWordLimitIsCutBackToTheLimit() throws Exception {
		ChatSteps.login(a);
		FJ_FaJieBan f = Robolectric.setupActivity(FJ_FaJieBan.class);
		String full = new String(new char[200]).replace('\0', '好');
		f.contentEdit.setText(full);
		f.contentEdit.setSelection(200);
		assertEquals("0", f.wordCountView.getText().toString());
		// The keyboard commits a whole word at the cursor.
		f.contentEdit.onCreateInputConnection(new EditorInfo()).commitText("大理", 1);
		assertEquals(full, f.contentEdit.getText().toString());
		assertEquals("0", f.wordCountView.getText().toString());
	}

	@Test
	public void aDestinationOfOnlySpacesIsRefusedAndNothingIsPosted() throws Exception {
		ChatSteps.login(a);
		FJ_FaJieBan f = fill("郑州", "   ", false);
		f.findViewById(R.id.send).performClick();
		assertEquals("信息请填写完整", ShadowToast.getTextOfLatestToast());
		assertFalse(f.isFinishing());
		assertEquals(0, new JSONObject(HttpUtils2.post(params("userid", a), "http://api.travelapp.example:8181/a/my/myjb"))
				.getJSONArray("datadone").length());
	}

	@Test
	public void aPhotoTakenWhileTheFormWasRecreatedIsStillAdded() throws Exception {
		ChatSteps.login(a);
		ActivityController<FJ_FaJieBan> form = Robolectric.buildActivity(FJ_FaJieBan.class).setup();
		FJ_FaJieBan f = form.get();
		IntentForResult camera = shoot(f);
		FJ_FaJieBan g = form.recreate().get(); // the system recreated the form while the camera was open
		shadowOf(g).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(1, Bimp.tempSelectBitmap.size());
		assertEquals(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), Bimp.tempSelectBitmap.get(0).imagePath);
	}

	@Test
	public void tagsPickedBeforeAnAlbumPhotoAreStoredWithThePlan() throws Exception {
		ChatSteps.login(a);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Robolectric.setupActivity(FJ_FaJieBan.class).findViewById(R.id.tv_biaoqian).performClick();
		SZ_biaoqianye tags = Robolectric.setupActivity(SZ_biaoqianye.class);
		for (int i : new int[] { 2, 6 }) ((GridView) tags.findViewById(R.id.gv)).performItemClick(null, i, 0);
		tags.findViewById(R.id.sure).performClick();
		FJ_FaJieBan f = Robolectric.buildActivity(FJ_FaJieBan.class, shadowOf(tags).getNextStartedActivity()).setup().get();
		f.departureEdit.setText("郑州");
		f.placeEditFirst.setText("大理");
		f.startDateView.setText("2030-5-1");
		f.stopDateView.setText("2030-5-7");
		f.contentEdit.setText("一起去大理");
		((GridView) f.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
		f.photoPopup.getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
		File photo = File.createTempFile("album", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bimp.tempSelectBitmap.add(new ImageItem(photo.getPath())); // the picture ticked in the album
		album.onBackPressed();
		FJ_FaJieBan g = Robolectric.buildActivity(FJ_FaJieBan.class, shadowOf(album).getNextStartedActivity()).setup().get();
		assertEquals("砍价王 导游", ((TextView) g.findViewById(R.id.tv_biaoqian)).getText().toString());
		g.findViewById(R.id.send).performClick();
		waitFor(g::isFinishing);
		JSONObject plan = detail(latestCid(a)).getJSONObject("data");
		assertEquals("砍价王|导游", plan.getString("biao1") + "|" + plan.getString("biao2"));
	}

	@Test
	public void detailTakesCommentLikeAndJoinFromAnotherUserAndListsMembers() throws Exception {
		String cid = post(a, "郑州", "大理"), other = post(account("小李"), "郑州", "丽江");
		ChatSteps.login(b);
		FJ_JieBan d = Robolectric.buildActivity(FJ_JieBan.class, new Intent().putExtra("cid", cid)).setup().get();
		waitFor(() -> d.groupId != null);
		assertEquals("郑州 → 大理", ((TextView) d.findViewById(R.id.title)).getText().toString());
		d.commentEdit.setText("带我一个");
		d.findViewById(R.id.bt_fasong).performClick();
		waitFor(() -> ShadowToast.showedToast("评论成功") && d.commentItems.size() == 1);
		assertEquals("带我一个", d.commentItems.get(0).get("content"));
		d.findViewById(R.id.dianzan).performClick();
		waitFor(() -> detail(cid).getJSONArray("praise").length() == 1);
		d.findViewById(R.id.dianzan).performClick();
		waitFor(() -> ShadowToast.showedToast("点赞失败！"));
		FJ_JieBan e = Robolectric.buildActivity(FJ_JieBan.class, new Intent().putExtra("cid", other)).setup().get();
		waitFor(() -> e.groupId != null); // a second plan's page, opened and left before joining the first
		d.findViewById(R.id.jiaru).performClick();
		waitFor(() -> ShadowToast.showedToast("加入成功"));
		assertEquals(b, detail(cid).getJSONArray("member").getJSONObject(0).getString("userid"));
		assertTrue(EMGroupManager.getInstance().getGroup(d.groupId).getMembers().contains(b));
		assertFalse(EMGroupManager.getInstance().getGroup(e.groupId).getMembers().contains(b));

		d.findViewById(R.id.chengyuan).performClick();
		FJ_ChengYuan m = Robolectric.buildActivity(FJ_ChengYuan.class, shadowOf(d).getNextStartedActivity()).setup().get();
		waitFor(() -> m.items.size() == 1);
		((ListView) m.findViewById(R.id.lv_chengyuan)).performItemClick(null, 1, 0);
		assertEquals(b, shadowOf(m).getNextStartedActivity().getStringExtra("userid"));
	}

	@Test
	public void listFiltersByDepartureDestinationAndStartDate() throws Exception {
		seed("北京", "上海", "2030-5-1");
		seed("广州", "深圳", "2030-6-1");
		F_X_JieBan l = list(b);
		assertEquals(2, l.items.size());
		cityGrid(l, cn.vellanex.travel.fragment.J_Bddress.class).performItemClick(null, 0, 0);
		after(1000);
		waitFor(() -> l.dataLoaded && l.items.size() == 1 && "北京".equals(l.items.get(0).getBrand()));

		l.findViewById(R.id.mudi).performClick();
		cityGrid(l, cn.vellanex.travel.fragment.J_Bourn.class).performItemClick(null, 3, 0);
		after(1000);
		waitFor(() -> l.dataLoaded && l.items.size() == 1 && "深圳".equals(l.items.get(0).getModel()));

		l.findViewById(R.id.time).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) l.findViewById(R.id.tv_start_date)).setText("2030-5-1");
		l.findViewById(R.id.bt_time_ok).performClick();
		after(1000);
		waitFor(() -> l.dataLoaded && l.items.size() == 1 && "上海".equals(l.items.get(0).getModel()));
	}

	@Test
	public void pullRefreshesAndLoadMoreAppendsTheNextPage() throws Exception {
		for (int i = 0; i < 11; i++) seed("北京", "城" + i, "2030-5-1");
		F_X_JieBan l = list(b);
		assertEquals(10, l.items.size());
		l.onLoadMore();
		after(1000);
		waitFor(() -> l.dataLoaded && l.items.size() == 11);
		l.onRefresh();
		after(1000);
		waitFor(() -> l.dataLoaded && l.items.size() == 10);
	}

	@Test
	public void rowPhotoOpensTheViewerAtThatPhoto() throws Exception {
		HttpUtils2.post(params("userid", a, "start", "北京", "destination", "上海", "contents", "x",
				"pic_small", PIC + "," + PIC + "," + PIC + "," + PIC + "," + PIC), ApiUrls.issueCoinUrl);
		F_X_JieBan l = list(b);
		l.listAdapter.getView(0, null, (ListView) l.findViewById(R.id.lv)).findViewById(R.id.ima2).performClick();
		Intent viewer = shadowOf(l).getNextStartedActivity();
		assertEquals(ShowImage.class.getName(), viewer.getComponent().getClassName());
		assertEquals(5, viewer.getStringArrayListExtra("urls").size());
		assertEquals(3, viewer.getIntExtra("current", 0));
	}

	@Test
	public void aPlanByAUserWithoutAvatarIsListedWithTheDefaultAvatar() throws Exception {
		HttpUtils2.post(params("userid", "u-noavatar", "password", "p1", "nickname", "小刚"), ApiUrls.newRegisterUrl);
		HttpUtils2.post(params("userid", "u-noavatar", "start", "北京", "destination", "上海", "act_date", "2030-5-1",
				"contents", "x", "pic_small", PIC), ApiUrls.issueCoinUrl);
		F_X_JieBan l = list(b);
		assertEquals("", l.items.get(0).getMaterial());
		android.view.View row = l.listAdapter.getView(0, null, (ListView) l.findViewById(R.id.lv));
		ImageView avatar = (ImageView) row.findViewById(R.id.image);
		assertEquals(R.drawable.morentouxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void postButtonAndDestinationButtonDependOnTheUser() throws Exception {
		F_X_JieBan guest = list("1");
		guest.findViewById(R.id.jieban).performClick();
		assertEquals(Login.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

		F_X_JieBan noPlan = list(b);
		noPlan.findViewById(R.id.tv_img).performClick();
		assertEquals(MuDidiActivity.class.getName(), shadowOf(noPlan).getNextStartedActivity().getComponent().getClassName());
		MuDidiActivity m = Robolectric.setupActivity(MuDidiActivity.class);
		((TextView) m.findViewById(R.id.et_mudidi)).setText("大理");
		m.findViewById(R.id.sure).performClick();
		assertEquals("大理", shadowOf(m).getNextStartedActivity().getStringExtra("mudidi"));

		seed("郑州", "丽江", "2030-5-1");
		F_X_JieBan own = list(a);
		own.findViewById(R.id.jieban).performClick();
		assertEquals(FJ_FaJieBan.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
		waitFor(() -> {
			own.findViewById(R.id.tv_img).performClick();
			Intent i = shadowOf(own).getNextStartedActivity();
			return "丽江".equals(i.getStringExtra("mudidi"));
		});
		assertEquals("请稍等一下哦~~~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticeBannerShowsUnreadCommentsAndOpensTheInbox() throws Exception {
		seed("郑州", "丽江", "2030-5-1");
		String cid = new JSONObject(HttpUtils2.post(params("userid", a), "http://api.travelapp.example:8181/a/my/myjb"))
				.getJSONArray("datadone").getJSONObject(0).getString("rid");
		HttpUtils2.post(params("userid", b, "c_id", cid, "contents", "好"), ApiUrls.commentUrl);
		F_X_JieBan l = list(a);
		waitFor(() -> "1".equals(l.msgCount));
		assertEquals(android.view.View.VISIBLE, l.secondHiddenLayout.getVisibility());
		assertEquals("您收到1条消息", ((TextView) l.findViewById(R.id.aa_tuisongtext)).getText().toString());
		l.secondHiddenLayout.performClick();
		assertEquals("1", shadowOf(l).getNextStartedActivity().getStringExtra("bss"));
		waitFor(() -> new JSONObject(HttpUtils2.post(params("userid", a), "http://api.sample.example:8181/a/my/getCommentNum"))
				.getInt("num") == 0);
	}

	@Test
	public void reportGivesTheToastForEachReason() {
		FJ_JuBao r = Robolectric.setupActivity(FJ_JuBao.class);
		for (int id : new int[] { R.id.a, R.id.b, R.id.c }) {
			ShadowToast.reset();
			r.findViewById(id).performClick();
			assertEquals("您举报了该用户...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void anotherUsersPlansAreListed() throws Exception {
		seed("郑州", "丽江", "2030-5-1");
		ChatSteps.login(b);
		TaDeJieBanActivity2 t = Robolectric.buildActivity(TaDeJieBanActivity2.class,
				new Intent().putExtra("id", a).putExtra("boo", "0")).setup().get();
		waitFor(() -> t.adapter != null);
		assertEquals(1, t.adapter.getCount());
		TextView route = (TextView) t.adapter.getView(0, null, t.listView).findViewById(R.id.tv_route);
		assertEquals("郑州 → 丽江", route.getText().toString());
	}
}
