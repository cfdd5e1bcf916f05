package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Tribe pages (FX_buluo, its WebView client) and posting a topic in a tribe (BuluoFajieban).
@RunWith(RobolectricTestRunner.class)
public class TribeTest extends AccountTestBase {
	static final String COMMUNITY = "http://shequ.travelapp.example:8181/buluo/buluo.jsp?userid=";
	String uid, tribe;

	@Before
	public void user() throws Exception {
		uid = phone();
		register(uid, "secret1");
		AppState.userAddress = uid;
		Bimp.tempSelectBitmap.clear();
		AppState.selectedTags.clear();
		tribe = link(page(COMMUNITY + uid), "/topic/?id=");
	}

	static String page(String url) {
		return HttpUtils2.get(new HashMap<String, String>(), url);
	}

	static String link(String html, String path) {
		Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(path) + "[^\"]*)\"").matcher(html);
		assertTrue(path, m.find());
		return m.group(1).replace("&amp;", "&");
	}

	static String picture(String path) throws Exception {
		File f = path == null ? File.createTempFile("pic", ".png") : new File(path);
		f.getParentFile().mkdirs();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
		return f.getPath();
	}

	static void open(WebView w, String url) {
		assertEquals(false, shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url));
		w.loadUrl(url);
		shadowOf(w).pushEntryToHistory(url);
	}

	BuluoFajieban post(String url, String title) {
		BuluoFajieban a = Robolectric.buildActivity(BuluoFajieban.class, new Intent().putExtra("url", url)).setup().get();
		type(a, R.id.et_title, title);
		type(a, R.id.et_content, "一起去");
		return a;
	}

	@Test
	public void titleButtonFollowsThePageAndBackWalksTheHistory() throws Exception {
		HttpUtils2.post(params("userid", uid, "c_buluoid", tribe.split("&")[0].substring(37), "titles", "t1", "contents", "c"), ApiUrls.issueHtUrl);
		FX_buluo a = Robolectric.buildActivity(FX_buluo.class, new Intent().putExtra("url", COMMUNITY + uid)).setup().get();
		WebView w = (WebView) a.findViewById(R.id.webview);
		TextView fate = (TextView) a.findViewById(R.id.fate);
		open(w, tribe);
		assertEquals("发帖", fate.getText().toString());
		click(a, R.id.fate);
		assertEquals(tribe, next(a, "BuluoFajieban").getStringExtra("url"));
		String topic = link(page(tribe), "/topic/show.jsp");
		open(w, topic);
		assertEquals("分享", fate.getText().toString());
		click(a, R.id.fate);
		next(a, "BuLuoFenxiang");
		assertEquals(topic, AppState.userBirthday);
		open(w, link(page(COMMUNITY + uid), "/buluo/shouye.jsp"));
		assertEquals("分类", fate.getText().toString());
		click(a, R.id.fate);
		assertEquals("http://portal.example:8181/getSession.jsp?userid=" + uid, w.getUrl());
		open(w, COMMUNITY + uid);
		assertEquals(View.GONE, fate.getVisibility());
		click(a, R.id.back);
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		assertFalse(a.isFinishing());
		shadowOf(w).setCanGoBack(false);
		click(a, R.id.back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void topicWithACameraPhotoIsStoredAndShownOnTheTribePage() throws Exception {
		BuluoFajieban a = post(tribe, "周末爬山");
		GridView grid = (GridView) a.findViewById(R.id.noScrollgridview);
		grid.performItemClick(null, 0, 0);
		assertTrue(a.popupWindow.isShowing());
		a.popupWindow.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		picture(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
		assertEquals(2, grid.getAdapter().getCount());
		click(a, R.id.send);
		toast("发布成功！！！");
		assertEquals(0, Bimp.tempSelectBitmap.size());
		String html = page(tribe);
		assertTrue(html.contains("周末爬山"));
		assertTrue(page(link(html, "/topic/show.jsp")).contains("/uploadfiles/"));
	}

	@Test
	public void albumKeepsTheTextAndTheTribeForTheReopenedScreen() throws Exception {
		BuluoFajieban a = post(tribe, "周末爬山");
		((GridView) a.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
		a.popupWindow.getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
		assertEquals("com.king.photo.activity.AlbumActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals(Arrays.asList("周末爬山", "一起去"), AppState.selectedTags);
		BuluoFajieban b = Robolectric.setupActivity(BuluoFajieban.class);
		assertEquals("周末爬山", ((TextView) b.findViewById(R.id.et_title)).getText().toString());
		assertEquals(tribe, AppState.userEmail);
	}

	@Test
	public void failedUploadAndFailedPublishGiveTheirToasts() throws Exception {
		Bimp.tempSelectBitmap.add(new ImageItem("/nonexistent/p.png"));
		click(post(tribe, "t"), R.id.send);
		toast("上传失败");
		Bimp.tempSelectBitmap.clear();
		Bimp.tempSelectBitmap.add(new ImageItem(picture(null)));
		click(post("http://portal.example:8181/topic/?id=nope&userid=" + uid, "t"), R.id.send);
		toast("发布失败！！！");
	}
}
