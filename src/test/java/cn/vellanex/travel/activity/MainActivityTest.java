package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.Servers.DownloadServive;
import cn.vellanex.travel.Servers.Servers;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.fragment.FaXian;
import cn.vellanex.travel.fragment.ShouYeFragment;
import cn.vellanex.travel.fragment.Wo;
import cn.vellanex.travel.fragment.XiaoXi;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils_fei.common.DateUtils;
import cn.vellanex.travel.utils_fei.common.VolleyManager;
import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AccountTestBase {
	static final String ICON = "http://api.travelapp.example:8181/icon/tag/1.png";
	static final int[] TABS = {R.id.tab_shouye, R.id.tab_faxian, R.id.tab_xiaoxi, R.id.tab_wo};

	@Before
	public void forget() {
		AppState.avatarBitmap = null;
		AppState.currentLocation = null;
		AppState.userName = AppState.userSign = AppState.shopName = null;
	}

	@After
	public void clear() {
		System.clearProperty("backend.versionCode");
		System.clearProperty("backend.apkFile");
		System.clearProperty("amap.latitude");
		System.clearProperty("amap.longitude");
		System.clearProperty("amap.city");
		BackendServer.start();
	}

	/** Stores the login as the login paths do, then opens the main screen. */
	static ActivityController<MainActivity> main(String user, Intent intent) {
		RuntimeEnvironment.getApplication().getSharedPreferences("denglu", 0).edit().putString("name", user).commit();
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	static MainActivity main(String user) {
		return main(user, null).get();
	}

	static String newUser() throws Exception {
		String p = phone();
		HttpUtils2.post(params("userid", p, "password", "secret1", "nickname", "小明", "sex", "女", "headimgurl", ICON),
				ApiUrls.newRegisterUrl);
		EMChatManager.getInstance().createAccountOnServer(p, "secret1");
		return p;
	}

	static Fragment tab(MainActivity a, int i) throws Exception {
		LazyViewPager pager = (LazyViewPager) a.findViewById(R.id.main_viewpager);
		click(a, TABS[i]);
		waitFor(() -> pager.getCurrentItem() == i);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
	}

	/** Set before the screen starts: becomes true when its version request has been answered or has failed. */
	static AtomicBoolean versionAnswered() {
		RequestQueue queue = VolleyManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
		AtomicBoolean done = new AtomicBoolean();
		queue.addRequestFinishedListener((Request<Object> r) -> done.set(true));
		return done;
	}

	static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** The card message a swipe "like" sends. */
	static void like(String from, String to) {
		EMChatManager.getInstance().login(from, "secret1", NONE);
		EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody("有喜欢你的人发来信息"));
		m.setAttribute("URLType", "名片");
		m.setReceipt(to);
		EMChatManager.getInstance().sendMessage(m, NONE);
	}

	@Test // job 1 + job 8
	public void afterLoginTheScreenStoresTheProfileSendsBoundPushIdsAndOpensEveryTab() throws Exception {
		String p = newUser();
		new AA_PushTestReceiver().onBind(RuntimeEnvironment.getApplication(), 0, "app", "push-user", "push-channel", "r");
		assertEquals("push-channel", AppState.pushChannelId);
		assertEquals("push-user", AppState.pushUserId);
		new AA_PushTestReceiver().onBind(RuntimeEnvironment.getApplication(), 30607, "app", "", "", "r2");
		assertEquals("push-channel", AppState.pushChannelId);
		assertEquals("push-user", AppState.pushUserId);
		MainActivity a = main(p);
		assertEquals(p, AppState.userAddress);
		waitFor(() -> "小明".equals(AppState.userName));
		assertEquals(ICON, AppState.userSign);
		assertEquals("女", AppState.shopName);
		waitFor(() -> !ShadowLog.getLogsForTag("显示返回结果****").isEmpty());
		assertEquals("88", ShadowLog.getLogsForTag("显示返回结果****").get(0).msg);
		assertEquals(Servers.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		Class<?>[] pages = {ShouYeFragment.class, FaXian.class, XiaoXi.class, Wo.class};
		for (int i = 3; i >= 0; i--) {
			Fragment f = tab(a, i);
			assertTrue(pages[i].isInstance(f) && f.isResumed() && f.getView() != null);
			assertEquals(a.getResources().getColor(R.color.titleblue), ((TextView) a.findViewById(TABS[i])).getCurrentTextColor());
		}
	}

	@Test
	public void guestBrowseOpensTheTabsWithoutAccountServicesAndMeAsksToLogIn() throws Exception {
		AtomicBoolean answered = versionAnswered();
		MainActivity a = main("1");
		assertEquals("1", AppState.userAddress);
		waitFor(answered::get);
		assertNull(shadowOf(a).getNextStartedService());
		Wo wo = (Wo) tab(a, 3);
		wo.getView().findViewById(R.id.jieban).performClick();
		next(a, "Login");
	}

	@Test // job 2
	public void newerVersionAsksDownloadsAndHandsTheApkToTheInstaller() throws Exception {
		File apk = File.createTempFile("new", ".apk");
		Files.write(apk.toPath(), "APK".getBytes());
		System.setProperty("backend.apkFile", apk.getPath());
		System.setProperty("backend.versionCode", "10");
		MainActivity a = main("1");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent start = shadowOf(a).getNextStartedService();
		assertEquals(DownloadServive.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(DownloadServive.class, start).create().startCommand(0, 1);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("APK", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}

	@Test
	public void downloadServiceRestartedWithoutItsIntentStopsItselfInsteadOfCrashing() {
		DownloadServive s = Robolectric.buildService(DownloadServive.class).create().get();
		assertEquals(Service.START_NOT_STICKY, s.onStartCommand(null, Service.START_FLAG_RETRY, 2));
		assertTrue(shadowOf(s).isStoppedBySelf());
		assertEquals(2, shadowOf(s).getStopSelfId());
	}

	@Test
	public void notTodayHoldsThePromptUntilTomorrowAndWifiDownloadsWithoutAsking() throws Exception {
		System.setProperty("backend.versionCode", "10");
		main("1");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(DialogInterface.BUTTON_NEGATIVE);
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(DateUtils.getDay(new Date()), app.getSharedPreferences("day", 0).getInt("day", 0));
		ShadowAlertDialog.reset();
		AtomicBoolean answered = versionAnswered();
		MainActivity b = main("1");
		waitFor(answered::get);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(b).getNextStartedService());
		app.getSharedPreferences("day", 0).edit().clear().commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		MainActivity c = main("1");
		waitFor(() -> shadowOf(c).peekNextStartedService() != null);
		assertEquals(DownloadServive.class.getName(), shadowOf(c).getNextStartedService().getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void failedVersionRequestLeavesTheScreenAsItIs() throws Exception {
		System.setProperty("backend.versionCode", "10");
		BackendServer.stop();
		AtomicBoolean answered = versionAnswered();
		MainActivity a = main("1");
		waitFor(answered::get);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(a).getNextStartedService());
		assertTrue(tab(a, 1).isResumed());
	}

	@Test // job 3
	public void registrationAvatarGoesToTheChatProfileAndConflictOrRemovalLeadsToLogin() throws Exception {
		String p = newUser();
		EMChatManager.getInstance().login(p, "secret1", NONE);
		AppState.avatarBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ActivityController<MainActivity> c = main(p, null);
		toast(str(R.string.toast_updatephoto_success));
		for (String event : new String[] {"conflict", "account_removed"}) {
			EMChatManager.getInstance().login(p, "secret1", NONE);
			c.newIntent(new Intent().putExtra(event, true));
			press(DialogInterface.BUTTON_POSITIVE);
			assertNull(EMChatManager.getInstance().getCurrentUser());
			assertTrue(c.get().isFinishing());
			next(c.get(), "Login");
			c = main(p, null);
		}
	}

	@Test // job 4
	public void messagesTabListsConversationsSortsLikesAndOpensTheChat() throws Exception {
		String me = newUser(), likesMe = newUser(), iLike = newUser();
		like(likesMe, me);
		Thread.sleep(5);
		like(me, iLike);
		EMChatManager.getInstance().loadAllConversations();
		MainActivity a = main(me);
		ListView list = (ListView) tab(a, 2).getView().findViewById(R.id.list);
		assertEquals(2, list.getCount());
		assertEquals(iLike, ((EMConversation) list.getItemAtPosition(0)).getUserName());
		assertEquals(iLike, AppState.recentConversations.get(0).getUserName());
		assertEquals(likesMe, AppState.conversations.get(0).getUserName());
		assertEquals(2, AppState.conversations.size() + AppState.recentConversations.size());
		shadowOf(list).performItemClick(1);
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals("com.easemob.chatuidemo.activity.ChatActivity", chat.getComponent().getClassName());
		assertEquals(likesMe, chat.getStringExtra("userId"));
		AtomicBoolean synced = new AtomicBoolean();
		HXSDKHelper.getInstance().addSyncGroupListener(synced::set);
		XiaoXi.fetchGroups();
		assertTrue(synced.get());
	}

	@Test // job 5
	public void homeTabAnimatesAndOpensMeetingAndTheGame() throws Exception {
		MainActivity a = main("1");
		ShouYeFragment home = (ShouYeFragment) tab(a, 0);
		ImageView loading = (ImageView) home.getView().findViewById(R.id.img_loading);
		waitFor(() -> loading.getBackground() instanceof AnimationDrawable);
		assertTrue(((AnimationDrawable) loading.getBackground()).isRunning());
		home.getView().findViewById(R.id.tv_kaiqiyujian).performClick();
		assertEquals("cn.vellanex.travel.swipecards.HuaDongActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		home.getView().findViewById(R.id.game_image).performClick();
		next(a, "WebViewActivity");
	}

	@Test // job 6
	public void discoverTabAnimatesShowsTheServedAvatarsAndOpensItsScreens() throws Exception {
		String p = newUser();
		HttpUtils2.post(params("userid", p, "c_buluoid", "1", "titles", "t", "contents", "c"), ApiUrls.issueHtUrl);
		MainActivity a = main(p);
		FaXian discover = (FaXian) tab(a, 1);
		ImageView tribe = (ImageView) discover.getView().findViewById(R.id.buluo_user_img);
		waitFor(() -> tribe.getDrawable() != null && shadowOf(tribe.getDrawable()).getCreatedFromResId() == R.drawable.fujin_tuijian1);
		ImageView avatar = (ImageView) discover.getView().findViewById(R.id.img_buluo_use);
		waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.morenhear);
		discover.getView().findViewById(R.id.jieban).performClick();
		next(a, "F_X_JieBan");
		discover.getView().findViewById(R.id.buluo).performClick();
		assertEquals("http://shequ.travelapp.example:8181/buluo/buluo.jsp?userid=" + p, next(a, "FX_buluo").getStringExtra("url"));
		discover.getView().findViewById(R.id.fujin).performClick();
		next(a, "FuJinActivity");
	}

	static JSONObject position(String user) throws Exception {
		HttpUtils2.post(params("groupid", "g" + user, "userids", user), ApiUrls.groupUrl);
		String captain = HttpUtils2.post(params("groupid", "g" + user), "http://api.travelapp.example:8181/a/my/captain");
		return new JSONObject(captain).getJSONArray("user").getJSONObject(0);
	}

	static void fix(String lat) {
		System.setProperty("amap.latitude", lat);
		System.setProperty("amap.longitude", "113.62");
		System.setProperty("amap.city", "郑州市");
	}

	@Test // job 7
	public void locationServiceUploadsTheFirstFixAndMovesOver100Metres() throws Exception {
		String p = newUser();
		fix("34.75");
		MainActivity a = main(p);
		Servers s = Robolectric.buildService(Servers.class, shadowOf(a).getNextStartedService()).create().get();
		waitFor(() -> "34.75".equals(AppState.currentLatitude));
		waitFor(() -> "34.75".equals(position(p).optString("lat")));
		assertEquals("郑州市", AppState.currentCity);
		fix("34.7504");
		shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		assertEquals("34.75", AppState.currentLatitude);
		fix("34.76");
		shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		assertEquals("34.76", AppState.currentLatitude);
		waitFor(() -> "34.76".equals(position(p).optString("lat")));
		s.onDestroy();
	}
}
