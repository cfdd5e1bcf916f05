package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.PeopleFixture.text;
import static cn.vellanex.travel.PeopleFixture.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerAndTagTest {

	@Test
	public void answeredQuestionIsStoredAndShownInTheProfile() throws Exception {
		String id = MeFixture.signedIn("小王");
		AA_WenDaActivity list = Robolectric.setupActivity(AA_WenDaActivity.class);
		list.findViewById(R.id.weiti3).performClick();
		Intent open = started(list, AA_DaTiKuangActivity.class.getName());
		AA_DaTiKuangActivity box = Robolectric.buildActivity(AA_DaTiKuangActivity.class, open).setup().get();
		box.findViewById(R.id.queding).performClick();
		toast("答案不能为空哦~");
		((TextView) box.findViewById(R.id.edit_huida)).setText("去看极光");
		box.findViewById(R.id.queding).performClick();
		toast("答案提交成功哦~");
		await(() -> "去看极光".equals(new JSONObject(AccountTestBase.info(id)).getString("answer3")));
		WoDeZiLiao profile = Robolectric.setupActivity(WoDeZiLiao.class);
		await(() -> "小王".equals(text(profile, R.id.zname)));
		profile.findViewById(R.id.wenda).performClick();
		assertEquals("去看极光|未填写", text(profile, R.id.huida3) + "|" + text(profile, R.id.huida1));
	}

	@Test
	public void atMostFourTagsAreSaved() throws Exception {
		String id = MeFixture.signedIn("小王");
		Wo_SZBiaoQian a = Robolectric.setupActivity(Wo_SZBiaoQian.class);
		a.findViewById(R.id.sure).performClick();
		toast("请选择标签");
		GridView grid = (GridView) a.findViewById(R.id.gv);
		for (int i = 0; i < 5; i++) {
			grid.performItemClick(null, i, i);
		}
		toast("最多选择四个哦");
		a.findViewById(R.id.sure).performClick();
		toast("修改成功！！！");
		assertEquals(",结伴行,境外游,砍价王,文艺青年", new JSONObject(AccountTestBase.info(id)).getString("biaoqian_name"));
		Wo_SZBiaoQian other = Robolectric.setupActivity(Wo_SZBiaoQian.class);
		AppState.userAddress = "nobody";
		((GridView) other.findViewById(R.id.gv)).performItemClick(null, 0, 0);
		other.findViewById(R.id.sure).performClick();
		toast("修改失败！！！");
		assertFalse(other.isFinishing());
		assertEquals(0, other.selectedTags.size());
		assertEquals(0, other.tagItems.get(0).getState());
	}
}
