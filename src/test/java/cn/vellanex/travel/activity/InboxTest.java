package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.UserInfo;
import cn.vellanex.travel.fragment.XiaoXi;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The comments/likes inbox (AA_Tuisong), another user's topics (TaDeHuaTiActivity2), "you like / likes you" (LoveYouActivity).
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends AccountTestBase {

	static ListView list(android.app.Activity a, int id) throws Exception {
		waitFor(() -> a.findViewById(id) != null && ((ListView) a.findViewById(id)).getAdapter() != null);
		return (ListView) a.findViewById(id);
	}

	static String text(ListView l, int row, int id) {
		return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
	}

	@Test
	public void aCommentAndALikeOnAPlanAppearInTheOwnersInbox() throws Exception {
		String owner = phone(), fan = phone();
		register(owner, "secret1");
		register(fan, "secret1");
		String cid = new JSONObject(HttpUtils2.post(params("userid", owner, "destination", "大理", "contents", "同去"), ApiUrls.issueCoinUrl)).getString("cid");
		HttpUtils2.post(params("userid", fan, "c_id", cid, "contents", "带上我"), ApiUrls.commentUrl);
		HttpUtils2.post(params("userid", fan, "rid", cid, "type", "1"), ApiUrls.praiseUrl);
		AppState.userAddress = owner;
		AA_Tuisong a = Robolectric.setupActivity(AA_Tuisong.class);
		ListView comments = list(a, R.id.ftuisong1), likes = list(a, R.id.ftuisong2);
		assertEquals(1, comments.getAdapter().getCount());
		assertEquals("带上我", text(comments, 0, R.id.content));
		comments.performItemClick(null, 0, 0);
		assertEquals(cid, next(a, "FJ_JieBan").getStringExtra("cid"));
		click(a, R.id.text_dianzan);
		assertEquals(1, a.viewPager.getCurrentItem());
		assertEquals(1, likes.getAdapter().getCount());
		assertEquals("n", text(likes, 0, R.id.name));
		likes.performItemClick(null, 0, 0);
		assertEquals(cid, next(a, "FJ_JieBan").getStringExtra("cid"));
		click(a, R.id.fanhuijian_pinglun);
		next(a, "F_X_JieBan");
	}

	@Test
	public void anotherUsersTopicsAreListed() throws Exception {
		String author = phone();
		register(author, "secret1");
		String tribe = TribeTest.link(TribeTest.page(TribeTest.COMMUNITY), "/topic/?id=").split("&")[0].substring(37);
		HttpUtils2.post(params("userid", author, "c_buluoid", tribe, "titles", "湖边日落", "contents", "c"), ApiUrls.issueHtUrl);
		TaDeHuaTiActivity2 a = Robolectric.buildActivity(TaDeHuaTiActivity2.class,
				new Intent().putExtra("id", author).putExtra("boo", "1")).setup().get();
		ListView l = list(a, R.id.listview_tahuati);
		assertEquals(1, l.getAdapter().getCount());
		assertEquals("湖边日落", ((UserInfo) l.getAdapter().getItem(0)).getNickname());
		click(a, R.id.back_tadehuati);
		assertTrue(a.isFinishing());
	}

	static void conversations() {
		Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new XiaoXi()).commitNow();
	}

	@Test
	public void youLikeAndLikesYouListsOpenTheChat() throws Exception {
		String me = phone(), other = phone();
		register(me, "secret1");
		register(other, "secret1");
		EMChatManager.getInstance().login(me, "secret1", NONE);
		EMMessage card = EMMessage.createSendMessage(EMMessage.Type.TXT);
		card.addBody(new TextMessageBody("有喜欢你的人发来信息"));
		card.setAttribute("URLType", "名片");
		card.setReceipt(other);
		EMChatManager.getInstance().sendMessage(card, NONE);
		conversations();
		LoveYouActivity a = Robolectric.buildActivity(LoveYouActivity.class, new Intent().putExtra("love", 1)).setup().get();
		assertEquals("你喜欢的人", ((TextView) a.findViewById(R.id.textView2)).getText().toString());
		ListView l = (ListView) a.findViewById(R.id.loveNi);
		assertEquals(1, l.getAdapter().getCount());
		l.performItemClick(null, 0, 0);
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals("com.easemob.chatuidemo.activity.ChatActivity", chat.getComponent().getClassName());
		assertEquals(other, chat.getStringExtra("userId"));
		EMChatManager.getInstance().login(other, "secret1", NONE);
		conversations();
		LoveYouActivity b = Robolectric.setupActivity(LoveYouActivity.class);
		assertEquals("喜欢你的人", ((TextView) b.findViewById(R.id.textView2)).getText().toString());
		assertEquals(me, ((EMConversation) ((ListView) b.findViewById(R.id.loveNi)).getAdapter().getItem(0)).getUserName());
	}
}
