package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.toast;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Wo_RenZhengTest {

	private static void submit(Wo_RenZheng a, String name, String cardId) {
		((TextView) a.findViewById(R.id.tname)).setText(name);
		((TextView) a.findViewById(R.id.numbleid)).setText(cardId);
		a.findViewById(R.id.next).performClick();
	}

	@Test
	public void checkedNameIdAndPhotoAreSentForReview() throws Exception {
		String id = MeFixture.signedIn("小王");
		Wo_RenZheng a = Robolectric.setupActivity(Wo_RenZheng.class);
		submit(a, "", "");
		toast("信息请填写完整");
		submit(a, "王五", "11010119900101123");
		toast("身份证号有误");
		submit(a, "王", "110101199001011234");
		toast("姓名有误");
		a.findViewById(R.id.renim).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.renim).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", (Bitmap) null));
		submit(a, "王五", "110101199001011234");
		toast("请选择照片");
		a.findViewById(R.id.renim).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		MeFixture.answerPhoto(a);
		a.findViewById(R.id.next).performClick();
		toast("提交成功，请等待审核");
		await(a::isFinishing);
		String home = HttpUtils2.post(params("userid", id), "http://api.travel-app.example:8181/a/my/home");
		assertEquals("00", new JSONObject(home).getJSONObject("data").getString("zhuangt"));
	}
}
