package cn.vellanex.travel.activity;

import static cn.vellanex.travel.MeFixture.input;
import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.PeopleFixture.text;
import static cn.vellanex.travel.PeopleFixture.toast;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WoDeZiLiaoTest {

	@Test
	public void editedProfileAndAvatarReachTheBackendAndTheChatProfile() throws Exception {
		String id = MeFixture.signedIn("小王");
		WoDeZiLiao a = Robolectric.setupActivity(WoDeZiLiao.class);
		await(() -> "小王".equals(text(a, R.id.zname)));
		input(a, R.id.zname, "小明");
		input(a, R.id.zwriter, "爱旅行");
		input(a, R.id.zhiye, "导游");
		a.findViewById(R.id.zsex).performClick();
		View picker = a.popupWindow.getContentView().findViewById(R.id.minute_pv_sex);
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_UP, 30}}) {
			picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
		}
		// the picker's 10 ms ticks queue up between idles, as on a busy main thread; those left when it settles do nothing
		for (long end = System.currentTimeMillis() + 5000; !"女".equals(text(a, R.id.zsex)) && System.currentTimeMillis() < end; ) {
			Thread.sleep(1000);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals("女", text(a, R.id.zsex));
		a.popupWindow.getContentView().findViewById(R.id.sex_ok).performClick();
		a.findViewById(R.id.zdate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1990, 4, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		a.findViewById(R.id.zcity).performClick();
		a.popupWindow.getContentView().findViewById(R.id.sex_ok).performClick();
		a.findViewById(R.id.pic).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.pic).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		MeFixture.answerPhoto(a);
		a.findViewById(R.id.baochun).performClick();
		await(() -> a.isFinishing() && new JSONObject(AccountTestBase.info(id)).getString("nickname").equals("小明"));
		JSONObject info = new JSONObject(AccountTestBase.info(id));
		assertEquals("小明|爱旅行|导游|女|1990-5-1|北京", info.getString("nickname") + "|" + info.getString("user_info") + "|"
				+ info.getString("career") + "|" + info.getString("sex") + "|" + info.getString("birthday") + "|" + info.getString("city"));
		assertTrue(info.getString("headimgurl").endsWith(".png"));
		await(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar_" + id + ".png").exists());
	}

	@Test
	public void aSaveThatDoesNotReachTheServerIsReported() throws Exception {
		MeFixture.signedIn("小王");
		WoDeZiLiao a = Robolectric.setupActivity(WoDeZiLiao.class);
		await(() -> "小王".equals(text(a, R.id.zname)));
		BackendServer.stop();
		a.findViewById(R.id.baochun).performClick();
		toast("修改失败！！！");
	}

	@Test
	public void emptyInputsAreRefusedAndTheQuestionsOpen() throws Exception {
		MeFixture.signedIn("小王");
		WoDeZiLiao a = Robolectric.setupActivity(WoDeZiLiao.class);
		await(() -> "小王".equals(text(a, R.id.zname)));
		int[] ids = {R.id.zname, R.id.zwriter, R.id.zhiye};
		String[] toasts = {"给自己起个漂亮的名字吧！", "写出您的签名，做个有个性的人吧！", "职业不能为空哦~"};
		for (int i = 0; i < ids.length; i++) {
			input(a, ids[i], "");
			toast(toasts[i]);
		}
		assertEquals("小王", text(a, R.id.zname));
		a.findViewById(R.id.wen2).performClick();
		assertEquals("2", started(a, AA_DaTiKuangActivity.class.getName()).getStringExtra("bs"));
		a.findViewById(R.id.wenda).performClick();
		started(a, AA_WenDaActivity.class.getName());
		a.findViewById(R.id.setBiaoQian).performClick();
		started(a, Wo_SZBiaoQian.class.getName());
	}
}
