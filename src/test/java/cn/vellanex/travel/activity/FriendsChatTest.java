package cn.vellanex.travel.activity;

import static cn.vellanex.travel.ChatSteps.*;
import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.fragment.HaoYou;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.*;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.adapter.MessageAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FriendsChatTest {

	@Before
	public void setUp() {
		fresh();
	}

	static <T extends Activity> T open(Class<T> screen, Intent extras) {
		return Robolectric.buildActivity(screen, extras).setup().get();
	}

	static AddFriendActivity profile(String userid) throws Exception {
		AddFriendActivity p = open(AddFriendActivity.class, new Intent().putExtra("userid", userid).putExtra("boo", "2"));
		waitFor(() -> ((TextView) p.findViewById(R.id.aa_name)).getText().length() > 0);
		return p;
	}

	static void press(Activity a, int key) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
	}

	static Intent next(Activity a, Class<?> screen) throws Exception {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	static void toast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static JSONObject json(String url, String... keysAndValues) throws Exception {
		return new JSONObject(HttpUtils2.post(params(keysAndValues), url));
	}

	@Test
	public void oneAddsTheOtherWhoAcceptsAndTheyChat() throws Exception {
		String a = account("阿甲"), b = account("阿乙");
		HttpUtils2.post(params("userid", b, "url", "http://x.example/1.png,http://x.example/2.png"), ApiUrls.photoAddUrl);
		login(a);
		AddFriendActivity p = profile(b);
		assertEquals("阿乙", ((TextView) p.findViewById(R.id.aa_name)).getText().toString());
		ViewPager pager = (ViewPager) p.findViewById(R.id.myviewpager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		LinearLayout dots = (LinearLayout) p.findViewById(R.id.circles);
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.yindao, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		p.findViewById(R.id.aa_addfriend).performClick();
		toast(str(R.string.send_successful));
		waitFor(() -> "2".equals(json(ApiUrls.myHomeUrl, "userid", a).getJSONObject("data").getString("money")));

		login(b);
		HaoYou friends = open(HaoYou.class, new Intent());
		ListView list = (ListView) friends.findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		Intent invitations = next(friends, NewFriendsMsgActivity.class);
		find(root(open(NewFriendsMsgActivity.class, invitations)), Button.class).performClick();
		assertTrue(EMContactManager.getInstance().getContactUserNames().contains(a));
		HXSDKHelper.getInstance().asyncFetchContactsFromServer();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a, ((com.easemob.chatuidemo.domain.User) list.getAdapter().getItem(1)).getUsername());
		AppState.userName = null;
		list.performItemClick(null, 1, 1);
		Intent chat = next(friends, com.easemob.chatuidemo.activity.ChatActivity.class);
		assertEquals(a, chat.getStringExtra("userId"));
		waitFor(() -> "阿乙".equals(AppState.userName));
		say(chat, "你好，阿甲");

		login(a);
		p = profile(b);
		assertEquals(R.drawable.icon_liaotian, shadowOf(p.findViewById(R.id.aa_addfriend).getBackground()).getCreatedFromResId());
		p.findViewById(R.id.aa_addfriend).performClick();
		assertEquals(b, next(p, com.easemob.chatuidemo.activity.ChatActivity.class).getStringExtra("userId"));
		EMMessage got = EMChatManager.getInstance().getConversationByType(b, EMConversation.EMConversationType.Chat).getLastMessage();
		assertEquals("你好，阿甲", MessageAdapter.text(got));
	}

	@Test
	public void guestsLogInFirstAndNobodyAddsHimselfABlacklistedFriendOrAStrangerWithoutChat() throws Exception {
		String a = account("阿甲");
		AppState.userAddress = "1";
		AddFriendActivity p = profile(a);
		p.findViewById(R.id.aa_addfriend).performClick();
		toast("无法添加对方好友,请登录");
		next(p, Login.class);

		login(a);
		p = profile(a);
		p.findViewById(R.id.aa_addfriend).performClick();
		assertEquals(str(R.string.not_add_myself), next(p, com.easemob.chatuidemo.activity.AlertDialog.class).getStringExtra("msg"));
		String x = account("阿丁");
		befriend(a, x);
		EMContactManager.getInstance().addUserToBlackList(x, false);
		p = profile(x);
		p.findViewById(R.id.aa_addfriend).performClick();
		assertEquals("此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可", next(p, com.easemob.chatuidemo.activity.AlertDialog.class).getStringExtra("msg"));
		String stranger = "nochat" + a;
		HttpUtils2.post(params("userid", stranger, "password", "p1", "nickname", "路人", "headimgurl", "http://x.example/1.png"), ApiUrls.newRegisterUrl);
		p = profile(stranger);
		p.findViewById(R.id.aa_addfriend).performClick();
		toast(str(R.string.Request_add_buddy_failure));
	}

	@Test
	public void aVolumeKeyKeepsTheProfileOpenAndTappingThePhotoShowsItBig() throws Exception {
		String a = account("阿甲"), b = account("阿乙");
		HttpUtils2.post(params("userid", b, "url", "http://x.example/1.png,http://x.example/2.png"), ApiUrls.photoAddUrl);
		login(a);
		AddFriendActivity p = profile(b);
		press(p, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertFalse(p.isFinishing());
		p.findViewById(R.id.pic).performClick();
		assertEquals("http://x.example/1.png,http://x.example/2.png", next(p, PicBig.class).getStringExtra("pic"));
	}

	@Test
	public void theMenuReportsTheStranger() throws Exception {
		String a = account("阿甲"), b = account("阿乙");
		login(a);
		AddFriendActivity p = profile(b);
		p.findViewById(R.id.iv_pup).performClick();
		Field f = AddFriendActivity.class.getDeclaredField("popupMenu");
		f.setAccessible(true);
		((PopupMenu) f.get(p)).getMenu().performIdentifierAction(R.id.jubao, 0);
		assertEquals("1", next(p, SZFanKuiActivity.class).getStringExtra("bs"));
		assertEquals(b, AppState.userHobby);
	}

	@Test
	public void findFriendsByTagFromHistoryAndByText() throws Exception {
		String c = account("阿丙");
		HttpUtils2.post(params("userid", c, "tag", "3"), ApiUrls.setTagUrl);
		AddHaoYouActivity s = open(AddHaoYouActivity.class, new Intent());
		s.findViewById(R.id.soukuang).performClick();
		assertEquals(View.VISIBLE, s.findViewById(R.id.lin_zjss).getVisibility());
		ListView tags = (ListView) s.findViewById(R.id.lv_xqbq);
		tags.performItemClick(tags.getAdapter().getView(2, null, tags), 2, 2);
		ListView results = (ListView) s.findViewById(R.id.list_xqbq);
		waitFor(() -> results.getAdapter().getCount() == 1);
		results.performItemClick(null, 0, 0);
		Intent i = next(s, ShouYe_DaTa.class);
		assertEquals(c, i.getStringExtra("userid"));
		assertEquals("4", i.getStringExtra("boo"));
		ShouYe_DaTa found = open(ShouYe_DaTa.class, i);
		press(found, KeyEvent.KEYCODE_BACK);
		assertTrue(found.isFinishing());
		int tagEntry = AppState.searchHistory.size() - 1;
		assertTrue(AppState.searchHistory.get(tagEntry).containsValue("砍价王"));

		((TextView) s.findViewById(R.id.frend)).setText("查无此人");
		Button go = (Button) s.findViewById(R.id.bt_quxiao);
		assertEquals("搜索", go.getText().toString());
		go.performClick();
		waitFor(() -> results.getAdapter().getCount() == 0 && s.findViewById(R.id.text).getVisibility() == View.VISIBLE);

		GridView history = (GridView) s.findViewById(R.id.gv_sousuo);
		history.performItemClick(null, tagEntry, 0);
		waitFor(() -> results.getAdapter().getCount() == 1);
	}
}
