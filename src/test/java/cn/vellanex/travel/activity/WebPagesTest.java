package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import cn.vellanex.travel.R;
import cn.vellanex.travel.swipecards.AA_HuaDong;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

// The lottery-wheel page, the shop / activity / task pages, the first-run task screen and the image viewer.
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private static final String WHEEL = "http://api.service.example:8105/huodong/zhuanpanapp.html";
	private String me;

	@Before
	public void setUp() throws Exception {
		reset();
		signIn(me = user("小明", "男", "1,", null, null));
	}

	/** The page the backend stand-in answers at this URL. */
	static String page(String url) throws Exception {
		try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	static ShadowWebView web(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.web));
	}

	@Test
	public void theWheelPageShowsItsTitleAndOnlyThereOffersTheGameShareWithMyNameAndIcon() throws Exception {
		WebViewActivity w = Robolectric.setupActivity(WebViewActivity.class);
		ShadowWebView v = web(w);
		assertTrue(page(v.getLastLoadedUrl()).contains(WHEEL));
		WebView view = (WebView) w.findViewById(R.id.web);
		assertTrue(v.getWebViewClient().shouldOverrideUrlLoading(view, WHEEL));
		assertEquals(WHEEL, v.getLastLoadedUrl());
		v.getWebViewClient().onPageStarted(view, WHEEL, null);
		assertEquals(View.VISIBLE, w.shareButton.getVisibility());
		v.getWebChromeClient().onReceivedTitle(view, "幸运转盘");
		assertEquals("幸运转盘", text(w, R.id.textView2));
		assertTrue(page(WHEEL).contains("<title>幸运转盘</title>"));
		await(() -> "小明".equals(w.name));
		w.shareButton.performClick();
		Intent share = started(w, GameFenxiang.class.getName());
		assertEquals("小明", share.getStringExtra("name"));
		assertEquals(w.icon, share.getStringExtra("icon"));
		v.getWebViewClient().onPageStarted(view, "http://activity.example:8181/huodong/index.jsp", null);
		assertEquals(View.GONE, w.shareButton.getVisibility());
	}

	@Test
	public void theShopPageAnswersJavaScriptDialogsAndPicksAPictureToUpload() throws Exception {
		String shop = "http://shop.travel-app.example:8181/getSession.jsp?userid=" + me;
		Web w = Robolectric.buildActivity(Web.class, new Intent().putExtra("boo", "0").putExtra("url", shop)).setup().get();
		assertEquals("商城", text(w, R.id.textView2));
		ShadowWebView v = web(w);
		assertEquals(shop, v.getLastLoadedUrl());
		assertTrue(page(shop).contains("小明 的金币"));
		WebView view = (WebView) w.findViewById(R.id.web);
		String task = "http://app.travel-app.example:8181/task/index.jsp?userid=" + me;
		assertTrue(v.getWebViewClient().shouldOverrideUrlLoading(view, task));
		assertEquals(task, v.getLastLoadedUrl());
		String[] answers = new String[3];
		v.getWebChromeClient().onJsConfirm(view, shop, "买吗", new JsResult(r -> answers[0] = "" + r.getResult()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		JsPromptResult prompt = new JsPromptResult(r -> answers[1] = ((JsPromptResult) r).getStringResult());
		v.getWebChromeClient().onJsPrompt(view, shop, "数量", "1", prompt);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("数量", shadowOf(d).getMessage());
		((EditText) shadowOf(d).getView()).setText("3");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		v.getWebChromeClient().onJsAlert(view, shop, "已兑换", new JsResult(r -> answers[2] = "" + r.getResult()));
		assertEquals(Arrays.asList("true", "3", "true"), Arrays.asList(answers));
		assertEquals("已兑换", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		Uri[] picked = new Uri[1];
		((WebDialogChromeClient) v.getWebChromeClient()).openFileChooser((ValueCallback<Uri>) u -> picked[0] = u, "image/*");
		Intent chooser = shadowOf(w).getNextStartedActivity();
		Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri content = Uri.parse("content://cn.vellanex.travel.photos/7");
		shadowOf(w.getContentResolver()).setCursor(content, new BaseCursor() {
			public boolean moveToFirst() { return true; }
			public int getColumnIndex(String column) { return 0; }
			public String getString(int column) { return photo.getPath(); }
			public void close() { }
		});
		shadowOf(w).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(content));
		assertEquals(Uri.fromFile(new File(photo.getParentFile(), "upload.png")), picked[0]);
		assertTrue(new File(picked[0].getPath()).length() > 0);

		// Current Android asks through onShowFileChooser: the picture arrives as the page's upload, a cancel as null.
		List<Uri[]> uploads = new ArrayList<>();
		assertTrue(v.getWebChromeClient().onShowFileChooser(view, uploads::add, null));
		chooser = shadowOf(w).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(w).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(content));
		assertArrayEquals(new Uri[] { Uri.fromFile(new File(photo.getParentFile(), "upload.png")) }, uploads.get(0));
		assertTrue(v.getWebChromeClient().onShowFileChooser(view, uploads::add, null));
		shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals(2, uploads.size());
		assertNull(uploads.get(1));

		v.setCanGoBack(true);
		w.findViewById(R.id.back).performClick();
		assertEquals(1, v.getGoBackInvocations());
		v.setCanGoBack(false);
		w.findViewById(R.id.back).performClick();
		assertTrue(w.isFinishing() && shadowOf(w).getNextStartedActivity() == null);
	}

	@Test
	public void theFirstRunOpensTheTaskPageOnceAndItsBackReturnsToTheMainScreen() throws Exception {
		AA_HuaDong h = Robolectric.setupActivity(AA_HuaDong.class);
		Intent renwu = started(h, RenWu.class.getName());
		RenWu r = Robolectric.buildActivity(RenWu.class, renwu).setup().get();
		Intent task = started(r, Web.class.getName());
		assertTrue(r.isFinishing());
		assertEquals("22", task.getStringExtra("boo"));
		Web w = Robolectric.buildActivity(Web.class, task).setup().get();
		assertEquals("任务", text(w, R.id.textView2));
		assertTrue(page(web(w).getLastLoadedUrl()).contains("每日签到：未完成"));
		w.findViewById(R.id.back).performClick();
		started(w, MainActivity.class.getName());
		assertTrue(w.isFinishing());
		AA_HuaDong again = Robolectric.setupActivity(AA_HuaDong.class);
		Thread.sleep(500);
		assertTrue(shadowOf(again).getNextStartedActivity() == null);
	}

	private static ShowImage viewer(String... urls) {
		return Robolectric.buildActivity(ShowImage.class, new Intent().putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(urls)))
				.putExtra("current", 2)).setup().get();
	}

	@Test
	public void theImageViewerPagesThroughPostImagesAndSavesOne() throws Exception {
		String pic = BASE + "/icon/tag/";
		ShowImage s = viewer(pic + "1.png", pic + "2.png", pic + "3.png");
		ViewPager pager = (ViewPager) s.findViewById(R.id.vp_image);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", text(s, R.id.tv_title));
		pager.setCurrentItem(2, false);
		await(() -> "3/3".equals(text(s, R.id.tv_title)));
		s.findViewById(R.id.tv_down).performClick();
		toast("保存成功");
		File[] saved = new File(Environment.getExternalStorageDirectory(), "YJPhotos").listFiles();
		assertEquals(1, saved.length);
		s.findViewById(R.id.rl_back).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void savingAMissingImageFailsAndNoNetworkIsReported() throws Exception {
		ShowImage s = viewer(BASE + "/uploadfiles/none.png", BASE + "/uploadfiles/gone.png");
		s.findViewById(R.id.tv_down).performClick();
		toast("保存失败");
		ConnectivityManager cm = (ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		viewer(BASE + "/icon/tag/1.png", BASE + "/icon/tag/2.png");
		toast("请检查网络是否正常");
	}
}
