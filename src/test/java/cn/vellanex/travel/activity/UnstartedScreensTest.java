package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import cn.vellanex.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Screens nothing starts (opened by intent): push and privacy switches, the date range.
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

	@Test
	public void switchesFlipTheirOwnStatusText() {
		WoTuiSong push = Robolectric.setupActivity(WoTuiSong.class);
		push.findViewById(R.id.a).performClick();
		push.findViewById(R.id.b).performClick();
		String off = text(push, R.id.aa) + "|" + text(push, R.id.bb);
		push.findViewById(R.id.a).performClick();
		assertEquals("未开启|未开启|已开启|未开启", off + "|" + text(push, R.id.aa) + "|" + text(push, R.id.bb));
		WoYinSi privacy = Robolectric.setupActivity(WoYinSi.class);
		privacy.findViewById(R.id.h).performClick();
		privacy.findViewById(R.id.a).performClick();
		assertEquals("未开启|未开启", text(privacy, R.id.hh) + "|" + text(privacy, R.id.aa));
	}

	@Test
	public void eachDateFieldGetsItsOwnDate() {
		YanQi a = Robolectric.setupActivity(YanQi.class);
		int[] fields = {R.id.qitime, R.id.zhitime};
		for (int i = 0; i < 2; i++) {
			a.findViewById(fields[i]).performClick();
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			d.updateDate(2024, 4, 1 + i);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}
		assertEquals("2024-05-01|2024-05-02", text(a, R.id.qitime) + "|" + text(a, R.id.zhitime));
	}
}
