package cn.vellanex.travel.fragment;

import static cn.vellanex.travel.ChatSteps.*;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.vellanex.travel.R;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.*;
import com.easemob.chatuidemo.adapter.MessageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FriendListsTest {

	@Before
	public void setUp() {
		fresh();
	}

	static void toast(int id) throws Exception {
		String text = RuntimeEnvironment.getApplication().getString(id);
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void option(ListView list, int position, int button) {
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
	}

	@Test
	public void aFriendIsBlacklistedAndAnotherDeleted() throws Exception {
		String b = account("乙"), x = account("x"), y = account("y");
		befriend(b, y);
		befriend(b, x);
		HaoYou friends = Robolectric.buildActivity(HaoYou.class).setup().get();
		ListView list = (ListView) friends.findViewById(R.id.list);
		assertEquals(3, list.getCount());
		int ix = x.compareTo(y) < 0 ? 1 : 2;
		assertEquals(x, friends.users.get(ix).getUsername());
		option(list, ix, R.id.cancel);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		option(list, ix, R.id.add_to_blacklist);
		waitFor(() -> "移入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.getCount());
		assertTrue(EMContactManager.getInstance().getBlackListUsernames().contains(x));
		option(list, 1, R.id.delete_contact);
		waitFor(() -> list.getCount() == 1);
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains(y));

	}

	@Test
	public void aFailedContactSyncIsReported() throws Exception {
		HaoYou friends = Robolectric.buildActivity(HaoYou.class).setup().get();
		HXSDKHelper.getInstance().asyncFetchContactsFromServer();
		toast(R.string.get_failed_please_check);
		assertEquals(android.view.View.GONE, friends.progressBar.getVisibility());
	}

	@Test
	public void aGroupListsRefreshesOpensAndTakesAMessage() throws Exception {
		String a = account("甲"), b = account("乙");
		login(a);
		EMGroup g = EMGroupManager.getInstance().createPublicGroup("周末爬山", "", new String[] { b }, false);
		QunLiao groups = Robolectric.buildActivity(QunLiao.class).setup().get();
		ListView list = (ListView) groups.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		EMGroupManager.getInstance().createPublicGroup("夜跑", "", new String[] { b }, false);
		new GroupRefreshListener(groups).onRefresh();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, list.getCount());
		assertFalse(groups.swipeRefreshLayout.isRefreshing());
		list.performItemClick(null, 0, 0);
		Intent chat = shadowOf(groups).getNextStartedActivity();
		assertEquals(2, chat.getIntExtra("chatType", 0));
		assertEquals(g.getGroupId(), chat.getStringExtra("groupId"));
		say(chat, "周六早上七点");
		login(b);
		EMMessage m = EMChatManager.getInstance().getConversationByType(g.getGroupId(), EMConversation.EMConversationType.GroupChat).getLastMessage();
		assertEquals("周六早上七点", MessageAdapter.text(m));
	}

	@Test
	public void aFailedGroupSyncIsReported() throws Exception {
		Robolectric.buildActivity(QunLiao.class).setup();
		XiaoXi.fetchGroups();
		toast(R.string.Failed_to_get_group_chat_information);
	}
}
