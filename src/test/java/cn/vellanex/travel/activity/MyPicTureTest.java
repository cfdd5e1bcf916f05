package cn.vellanex.travel.activity;

import static cn.vellanex.travel.PeopleFixture.await;
import static cn.vellanex.travel.PeopleFixture.started;
import static cn.vellanex.travel.PeopleFixture.toast;
import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.GridView;

import cn.vellanex.travel.MeFixture;
import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPicTureTest {

	private static String album(String id) throws Exception {
		return new JSONObject(HttpUtils2.post(params("userid", id), ApiUrls.photoAlbumUrl)).getString("photos");
	}

	@Test
	public void albumShowsPhotosDeletesOnLongPressAndAddsAnUploadedOne() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "url", "http://img.travelapp.example:8181/a.png,http://img.travelapp.example:8181/b.png"),
				ApiUrls.photoAddUrl);
		MyPicTure a = Robolectric.setupActivity(MyPicTure.class);
		GridView grid = (GridView) a.findViewById(R.id.gv);
		await(() -> grid.getAdapter().getCount() == 2);
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		await(() -> grid.getAdapter().getCount() == 1);
		assertEquals("http://img.travelapp.example:8181/b.png", album(id));
		a.findViewById(R.id.next).performClick();
		MyPicTureUp up = Robolectric.buildActivity(MyPicTureUp.class, started(a, MyPicTureUp.class.getName())).setup().get();
		up.findViewById(R.id.pic).performClick();
		up.popupWindow.getContentView().findViewById(R.id.pop_album).performClick();
		assertFalse(up.popupWindow.isShowing());
		MeFixture.answerPhoto(up);
		toast("上传成功");
		await(up::isFinishing);
		assertEquals(2, album(id).split(",").length);
	}
}
