package cn.vellanex.travel.activity;

import static cn.vellanex.travel.ChatSteps.*;
import static cn.vellanex.travel.TestUtil.params;
import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import com.easemob.chat.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DuiZhangTest {
	String captain, member, group;

	@Before
	public void setUp() throws Exception {
		fresh();
		captain = account("队长");
		member = account("队员");
		login(captain);
		group = EMGroupManager.getInstance().createPublicGroup("队伍", "", new String[] { member }, false).getGroupId();
	}

	DuiZhang open() {
		return Robolectric.buildActivity(DuiZhang.class, new Intent().putExtra("chatType", 2).putExtra("groupId", group)).setup().get();
	}

	JSONObject captainInfo() throws Exception {
		return new JSONObject(HttpUtils2.post(params("groupid", group), ApiUrls.captainUrl));
	}

	static void tap(View map, float x, float y) {
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void theCaptainSendsTheMeetingPointToTheGroup() throws Exception {
		System.setProperty("amap.latitude", "34.75");
		System.setProperty("amap.longitude", "113.62");
		DuiZhang d = open();
		waitFor(() -> captainInfo().getJSONArray("user").length() == 2);
		View map = d.findViewById(R.id.map);
		tap(map, 10, 10);
		tap(map, 60, 90);
		assertEquals(1, d.aMap.markers.size());
		assertEquals(1, d.aMap.circles.size());
		assertSame(AppState.latLng, d.aMap.markers.get(0).getPosition());
		d.findViewById(R.id.send_location).performClick();
		waitFor(d::isFinishing);
		assertEquals(String.valueOf(AppState.latLng.latitude), captainInfo().getString("lat"));
		login(member);
		EMMessage m = EMChatManager.getInstance().getConversationByType(group, EMConversation.EMConversationType.GroupChat).getLastMessage();
		LocationMessageBody body = (LocationMessageBody) m.getBody();
		assertEquals(AppState.latLng.longitude, body.getLongitude(), 0);
		assertEquals("群主发起了队长模式，点击进入", body.getAddress());
	}

	@Test
	public void noOlderMessagesAndAKickedCaptainLeaves() throws Exception {
		EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
		m.setChatType(EMMessage.ChatType.GroupChat);
		m.addBody(new TextMessageBody("集合啦"));
		m.setReceipt(group);
		EMChatManager.getInstance().sendMessage(m, NONE);
		DuiZhang d = open();
		assertEquals(1, d.messageList.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			new RefreshListener(d).onRefresh();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertFalse(d.hasMoreMessages);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_more_messages), ShadowToast.getTextOfLatestToast());
		new ChatRoomChangeListener(d).onMemberKicked(group, "队伍", captain);
		assertTrue(d.isFinishing());
		assertFalse(EMGroupManager.getInstance().getGroup(group).getMembers().contains(captain));
	}
}
