package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import backend.BackendServer;
import cn.vellanex.travel.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestBase {

	@Test
	public void stepOneChecksThePhoneSendsTheCodeAndOpensTheProfileStep() throws Exception {
		ZhuCe a = Robolectric.setupActivity(ZhuCe.class);
		type(a, R.id.number, "138");
		click(a, R.id.yanzheng);
		toast("请正确填写手机号");
		String taken = phone(), p = phone();
		register(taken, "secret1");
		type(a, R.id.number, taken);
		click(a, R.id.yanzheng);
		toast("帅哥！美女！这个帐号已存在");
		type(a, R.id.number, p);
		click(a, R.id.yanzheng);
		waitFor(() -> BackendServer.lastSmsCode(p) != null);
		type(a, R.id.password, "12345");
		click(a, R.id.next);
		toast("请填写完整,密码不少于六位数");
		type(a, R.id.password, "secret1");
		type(a, R.id.yznum, "x");
		click(a, R.id.next);
		toast("验证码错误,请从新输入");
		type(a, R.id.yznum, BackendServer.lastSmsCode(p));
		click(a, R.id.next);
		Map<?, ?> enroll = (Map<?, ?>) next(a, "UserData").getSerializableExtra("enroll");
		assertEquals(params("userid", p, "password", "secret1"), enroll);
	}

	@Test
	public void stepTwoRegistersTheProfileAndChatAccountThenOpensTags() throws Exception {
		String p = phone();
		Intent in = new Intent().putExtra("enroll", new HashMap<String, String>(params("userid", p, "password", "secret1")));
		UserData a = Robolectric.buildActivity(UserData.class, in).setup().get();
		click(a, R.id.next);
		toast("昵称不能为空");
		type(a, R.id.name, "小明");
		click(a, R.id.stardate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1990, 4, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(a, R.id.stardate);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		click(a, R.id.next);
		toast("请选择头像");
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		click(a, R.id.img_btn);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivity());
		click(a, R.id.img_btn);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivity();
		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		click(a, R.id.boy);
		click(a, R.id.next);
		assertEquals(p, next(a, "ZCBiaoQian").getStringExtra("name"));
		toast(str(R.string.Registered_successfully));
		assertTrue(info(p).contains("小明"));
		assertEquals("1990-5-1", new JSONObject(info(p)).getString("birthday"));
	}

	@Test
	public void stepThreeSavesUpToFourTagsThenOpensLogin() throws Exception {
		String p = phone();
		register(p, "secret1");
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putString("userid", p).commit();
		ZCBiaoQian a = Robolectric.setupActivity(ZCBiaoQian.class);
		click(a, R.id.sure);
		toast("请选择标签");
		GridView grid = (GridView) a.findViewById(R.id.gv);
		for (int i : new int[] {0, 2, 6, 11, 20}) {
			grid.performItemClick(null, i, i);
		}
		toast("最多选择四个哦");
		grid.performItemClick(null, 6, 6);
		click(a, R.id.sure);
		next(a, "Login");
		assertEquals("标签选择成功", ShadowToast.getTextOfLatestToast());
		assertTrue(info(p).contains("砍价王"));
		assertFalse(info(p).contains("管住宿"));
		assertFalse(info(p).contains("导游"));
	}
}
