package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.PeopleFixture.text;
import static cn.vellanex.travel.PeopleFixture.toast;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.Servers.DownloadServive;
import cn.vellanex.travel.entity.AppState;

import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WoDeSheZiTest {

	@Test
	public void settingsRowsOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
		MeFixture.signedIn("小王");
		WoDeSheZi a = Robolectric.setupActivity(WoDeSheZi.class);
		int[] rows = {R.id.guanyu, R.id.guize, R.id.fankui};
		String[] screens = {"SZ_VellaNex", "SZGuiZeShuoMingActivity", "SZFanKuiActivity"};
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			started(a, "cn.vellanex.travel.activity." + screens[i]);
		}
		SZ_VellaNex about = Robolectric.setupActivity(SZ_VellaNex.class);
		toast("当前版本是:1.6.1");
		about.findViewById(R.id.back).performClick();
		SZGuiZeShuoMingActivity rules = Robolectric.setupActivity(SZGuiZeShuoMingActivity.class);
		rules.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing() && rules.isFinishing());
		a.findViewById(R.id.next).performClick();
		started(a, BB_TuCeng.class.getName());
		assertTrue(a.isFinishing());
		assertNull(EMChatManager.getInstance().getCurrentUser());
		assertEquals("", AppState.userAddress);
		AppState.userAddress = "1";
		assertEquals("退出游客登录", text(Robolectric.setupActivity(WoDeSheZi.class), R.id.next));
	}

	@Test
	public void clearCacheAsksFirstAndCountsBothCacheFolders() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
		File external = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "junk");
		try (FileOutputStream out = new FileOutputStream(junk); FileOutputStream ext = new FileOutputStream(external)) {
			out.write(new byte[300 * 1024]);
			ext.write(new byte[200 * 1024]);
		}
		WoDeSheZi a = Robolectric.setupActivity(WoDeSheZi.class);
		assertEquals("500.00KB", text(a, R.id.tv_huancun_num));
		a.findViewById(R.id.qingchu).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		toast("已取消清除");
		assertTrue(junk.exists());
		a.findViewById(R.id.qingchu).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		toast("已清除500.00KB");
		assertTrue(!junk.exists() && !external.exists());
		assertEquals("0KB", text(a, R.id.tv_huancun_num));
	}

	@Test
	public void versionCheckOffersTheNewerApkOrSaysLatest() throws Exception {
		MeFixture.signedIn("小王");
		WoDeSheZi a = Robolectric.setupActivity(WoDeSheZi.class);
		a.findViewById(R.id.version).performClick();
		toast("已经是最新版本:1.6.1");
		System.setProperty("backend.versionCode", "10");
		System.setProperty("backend.versionName", "1.7.0");
		try {
			a.findViewById(R.id.version).performClick();
			await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("软件更新:1.7.0", shadowOf(d).getTitle().toString());
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			toast("开始后台下载");
			Intent service = shadowOf(a).getNextStartedService();
			assertEquals(DownloadServive.class.getName(), service.getComponent().getClassName());
			assertTrue(service.getStringExtra("apkUrl").endsWith(".apk"));
		} finally {
			System.clearProperty("backend.versionCode");
			System.clearProperty("backend.versionName");
		}
	}

	@Test
	public void feedbackFromSettingsAndReportFromAProfileMenuAreSent() throws Exception {
		MeFixture.signedIn("小王");
		WoDeSheZi settings = Robolectric.setupActivity(WoDeSheZi.class);
		settings.findViewById(R.id.fankui).performClick();
		Intent feedback = started(settings, SZFanKuiActivity.class.getName());
		new FriendMenuItemClickListener(settings, "13900000000").onMenuItemClick(new RoboMenuItem(R.id.jubao));
		Intent report = started(settings, SZFanKuiActivity.class.getName());
		assertEquals("13900000000", AppState.userHobby);
		Intent[] opened = {feedback, report};
		String[][] texts = {{"请输入要反馈的内容", "提交成功"}, {"请输入要举报的内容", "举报成功！！！"}};
		for (int i = 0; i < 2; i++) {
			SZFanKuiActivity a = Robolectric.buildActivity(SZFanKuiActivity.class, opened[i]).setup().get();
			a.findViewById(R.id.btn_tijiaofankui).performClick();
			toast(texts[i][0]);
			((TextView) a.findViewById(R.id.et_neirong)).setText("内容");
			a.findViewById(R.id.btn_tijiaofankui).performClick();
			toast(texts[i][1]);
			assertTrue(a.isFinishing());
		}
		assertEquals("举报", text(Robolectric.buildActivity(SZFanKuiActivity.class, report).setup().get(), R.id.title));
	}
}
