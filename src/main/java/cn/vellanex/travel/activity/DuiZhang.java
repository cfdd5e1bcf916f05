package cn.vellanex.travel.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chatuidemo.adapter.MessageAdapter;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.common.AppManager;

/**
 * 队长模式：群聊消息 + 地图，群主在地图上点出集合点并发给群成员
 */
public class DuiZhang extends Activity implements View.OnClickListener, EMCallBack {
	String chatId;
	int chatTypes;
	EMConversation conversation;
	MessageAdapter messageAdapter;
	ListView messageList;
	SwipeRefreshLayout swipeRefreshLayout;
	boolean loadingMore;
	boolean hasMoreMessages = true;
	// 录音音量图（本版没有录音）
	ImageView micImage;
	Drawable[] recordAnimations;
	Handler micImageHandler = new DrawableUpdateHandler(this);
	private MapView mapView;
	AMap aMap;
	Marker marker;
	Circle circle;
	String userIds;
	Handler locationHandler = new Handler();
	private ChatRoomChangeListener chatRoomChangeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duizhang);
		AppManager.getInstance().addActivity(this);
		chatTypes = getIntent().getIntExtra("chatType", 2);
		chatId = getIntent().getStringExtra("groupId");
		AppState.userGender = chatId;
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.setOnMapClickListener(new MapClickListener(this));
		findViewById(R.id.send_location).setOnClickListener(this);
		conversation = EMChatManager.getInstance().getConversationByType(chatId,
				chatTypes == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat);
		messageList = (ListView) findViewById(R.id.list);
		messageAdapter = new MessageAdapter(this, chatId, chatTypes);
		messageAdapter.listView = messageList;
		messageList.setAdapter(messageAdapter);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
		chatRoomChangeListener = new ChatRoomChangeListener(this);
		EMChatManager.getInstance().addChatRoomChangeListener(chatRoomChangeListener);
		userIds = TextUtils.join(",", EMGroupManager.getInstance().getGroup(chatId).getMembers());
		new Thread(new SendGroupUsersRunnable(this)).start();
	}

	// 发送集合点
	@Override
	public void onClick(View v) {
		new Thread(new SendLocationRunnable(this)).start();
	}

	static void sendLocationMessage(DuiZhang activity, double latitude, double longitude, String imagePath, String address) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
		message.setChatType(activity.chatTypes == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
		message.addBody(new LocationMessageBody(address, latitude, longitude));
		message.setReceipt(activity.chatId);
		EMChatManager.getInstance().sendMessage(message, activity);
	}

	@Override
	public void onSuccess() {
		runOnUiThread(new RefreshLastRunnable(this));
	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		runOnUiThread(new RefreshRunnable(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomChangeListener);
		mapView.onDestroy();
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
