/*
 * Shows another user's profile and lets the viewer add them as a friend, open a chat, or open
 * their diary, topic and photo pages. onStart clears the tribe list and starts a background load;
 * ResultHandler passes a message with code 1 to parseUserInfo, which fills the avatar, sex icons,
 * age, city, tag icons, photo pager and tribe list. The photoUrls list filled there is shared by
 * PhotoPagerAdapter and the indicator dots. The add button opens a chat for an existing contact or
 * sends a friend request on a new thread. The "boo" extra stored in fromFlag decides where the
 * back button and back key lead.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.AlertDialog;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.com.cctest.view.HorizontalListView;
import org.com.cctest.view.RoundImageView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ImageTextAdapter;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.ShopInfo;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

/**
 * 陌生人的个人资料页面，可以添加好友或者直接进入聊天
 */
public class AddFriendActivity extends Activity implements OnClickListener {

	// 加载用户头像,照片等资源的包
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private LinearLayout popupLayout,picLayout;
	private RelativeLayout backLayout,topicLayout;
	/**
	 * Created in onCreate on the main thread, so handleMessage runs there and may touch views; it
	 * routes results by message code.
	 */
	ResultHandler resultHandler;
	private HorizontalListView tribeList;
	private ImageTextAdapter tribeAdapter;
	/**
	 * Raw comma-separated photo string from the last parse, passed unchanged to the big-picture
	 * page when the photo area is tapped.
	 */
	private String photosString;
	private ShopInfo tribeItem;
	//陌生人的id和从上个activity传过来的标记，标记是区别此activity从何而来
	/**标记，用来区分当前activity从何处转入过来
	 */
	private String fromFlag;
	//用来记录传过来的id
	String friendId;

	private TextView nicknameView, ageText, cityText, nameView;

	private ImageView sexTagImage;
	private RoundImageView avatarView;

	private ImageView avatarImage, addFriendButton;
	private ImageView sexImage, tagImage1, tagImage2, tagImage3, tagImage4;// 性别图标,标签图标
	ProgressDialog progressDialog;
	
	//添加一个菜单
	private PopupMenu popupMenu;
	//添加聊天的对话
	private EMConversation conversation;
	
	//用来显示照片个数
	ArrayList<ImageView> indicatorViews;
	
	/**
	 * Row of dots that selectIndicator clears and refills on every call.
	 */
	private LinearLayout indicatorLayout;
	//放置图片的集合
	private ArrayList<String> photoUrls;
	
	private ViewPager viewPager;
	private PhotoPagerAdapter photoAdapter;
	/**
	 * Set by parseUserInfo to "2" when the server sex is "0" and to "1" otherwise. It stays null
	 * until a profile has been parsed, and it is forwarded as the "boo" extra to the diary and
	 * topic pages.
	 */
	private String sexCode;
	//对方所属的部落
	private List<ShopInfo> tribes = new ArrayList<ShopInfo>();
	
	/**
	 * Replaced only when the photos field is non-empty; until then it is an empty array.
	 */
	String [] photoArray = new String[]{};
	
	// 服务器地址
	private static final String PERSON_PAGE_URL = "http://api.travel.example:8181/a/common/personpage";
	
	//没用的按钮
	private LinearLayout unusedLayoutA,unusedLayoutB;
	private ImageView unusedImageA,unusedImageB,unusedImageC;
	private RelativeLayout diaryLayout;
	private LinearLayout bottomLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aa_me_data);
		
		//设置状态栏和标题栏同颜色
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);

		// 针对4.4系统的安卓，给状态栏和标题题着色的处理方法
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 还可以兼容实现其他效果，如果不需要其他效果可以不用设置
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		AppManager.getInstance().addActivity(this);
		resultHandler = new ResultHandler();
		// initViews must run before refreshAddButton below, which reads friendId and
		// addFriendButton set there.
		initViews();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).build();
		// The loader is initialised here with a default configuration; parseUserInfo depends on
		// this when it displays the avatar and tag icons.
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
		
		// A value of "1" means not logged in, as the click handler also treats it, so the button
		// keeps the icon from the layout.
		if (!"1".equals(AppState.userAddress)) {
			//刷新按钮,使其变成发私信样式
			refreshAddButton();
		}
	}

	/**
	 * 刷新按钮,使其变成发私信样式（有的话）
	 */
	private void refreshAddButton() {
		// The contact list is keyed by user id, so containsKey on friendId picks between the chat
		// icon and the add icon.
		if(((DemoHXSDKHelper)HXSDKHelper.getInstance()).getContactList().containsKey(friendId)){
			//当前用户是好友，把图标变成聊天
			addFriendButton.setBackgroundResource(R.drawable.icon_liaotian);
		} else {
			//不是好友，显示添加好友图标
			addFriendButton.setBackgroundResource(R.drawable.addfriend);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// parseUserInfo appends to tribes, so clearing it before each reload keeps the list from
		// repeating when the page is shown again.
		tribes.clear();
		loadUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 统计用
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计用
		MobclickAgent.onPause(this);
	}

	private void initViews() {

		Intent intent = getIntent();
		//记录传过来的好友id
		friendId = intent.getStringExtra("userid");
		
		Log.e("++++从2传过来的++++",friendId);
		
		AppState.audioUrl = friendId;

		// Origin flag from the "boo" extra; onClick and onKeyDown compare it with "0" to "5" to
		// choose the back target.
		fromFlag = intent.getStringExtra("boo");
		
		Log.e("从2传过来的,做的标记", fromFlag);

		sexImage = (ImageView) findViewById(R.id.aa_sex);// 性别图标
		tagImage1 = (ImageView) findViewById(R.id.bq1);
		tagImage2 = (ImageView) findViewById(R.id.bq2);
		tagImage3 = (ImageView) findViewById(R.id.bq3);
		tagImage4 = (ImageView) findViewById(R.id.bq4);
		avatarImage = (ImageView) findViewById(R.id.imag);// 原位置的大头像
		addFriendButton = (ImageView) findViewById(R.id.aa_addfriend);
		nicknameView = (TextView) findViewById(R.id.aa_name);
		nameView = (TextView) findViewById(R.id.name);
		ageText = (TextView) findViewById(R.id.aa_age);
		cityText = (TextView) findViewById(R.id.aa_city);
		indicatorLayout = (LinearLayout) findViewById(R.id.circles);
		viewPager = (ViewPager)findViewById(R.id.myviewpager);
		photoAdapter = new PhotoPagerAdapter();
		viewPager.setOnPageChangeListener(new AddFriendPageChangeListener(this));
		// photoUrls is null until the first parse, so the pager starts with zero pages.
		viewPager.setAdapter(photoAdapter);
		
		addFriendButton.setOnClickListener(this);
		
		picLayout = (LinearLayout) findViewById(R.id.pic);
		picLayout.setOnClickListener(this);

		popupLayout = (LinearLayout) findViewById(R.id.iv_pup);
		popupLayout.setOnClickListener(this);
		
		diaryLayout= (RelativeLayout) findViewById(R.id.iv);
		diaryLayout.setOnClickListener(this);
		
		topicLayout= (RelativeLayout) findViewById(R.id.iv_a);
		topicLayout.setOnClickListener(this);
		
		backLayout= (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		
		
		tribeList = (HorizontalListView) findViewById(R.id.hlistbuluo);

		sexTagImage = (ImageView) findViewById(R.id.xb);
	}

	// 设置好友验证
	private void showGreetingDialog() {
		new EditText(this);
		// Sends a fixed greeting; addFriend decides whether to refuse, open a chat or send a
		// request.
		addFriend("遇见即是缘,添加个好友把？");
	}

	/**
	 * 机器人的方法，目前无用
	 */
	public void sendRobotMessage(String content) {
		//获取与该用户的会话
		conversation = EMChatManager.getInstance().getConversationByType(
				friendId, EMConversation.EMConversationType.Chat);
		// Only non-empty content builds a text message flagged em_robot_message and addressed to
		// friendId. The message is added to the local conversation, and the activity result is
		// then set to OK.
		if (content.length() > 0) {
			// 创建一条新的消息
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			message.setChatType(EMMessage.ChatType.ChatRoom);
			message.setAttribute("em_robot_message", true);// 是否为机器人消息
			TextMessageBody txtBody = new TextMessageBody(content);
			// 设置消息body
			message.addBody(txtBody);
			// 设置要发给谁,用户username或者群聊groupid
			message.setReceipt(friendId);
			conversation.addMessage(message);

			((MessageAdapter) new MessageAdapter(AddFriendActivity.this,
					friendId, 1)).refreshSelectLast();
			setResult(RESULT_OK);
		}
	}

	/**
	 * 发送添加好友请求
	 * 
	 * @param greeting
	 */
	public void addFriend(String greeting) {
		// 是不是添加自己为好友
		if (DemoApplication.getInstance().getUserName().equals(friendId)) {
			// Checks run in order: own id, then contact list, then request. Each earlier branch
			// returns, so only another user who is not a contact reaches the request. Adding
			// oneself shows an alert page with the not_add_myself text.
			String str = getString(R.string.not_add_myself);
			startActivity(new Intent(AddFriendActivity.this, AlertDialog.class)
					.putExtra("msg", str));
			return;
		}

		// 判断是不是好友
		if (((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList()
				.containsKey(friendId)) {
			// 提示已在好友列表中(在黑名单列表里)，无需添加
			Log.e("判断是不是好友的user", friendId);
			// A blacklisted user is still in the contact list, so this check must come before
			// opening the chat; it shows an alert instead.
			if (EMContactManager.getInstance().getBlackListUsernames()
					.contains(friendId)) {
				startActivity(new Intent(AddFriendActivity.this,
						AlertDialog.class)
						.putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
				return;
			}
			// 如果是好友直接去聊天界面
			startActivity(new Intent(AddFriendActivity.this, ChatActivity.class)
					.putExtra("userId", friendId));
			return;
		} else { //否则就是添加好友
			// A touch outside the dialog doesn't close it. The request runs on a new thread that
			// is given this activity and the greeting.
			progressDialog = new ProgressDialog(this);
			String stri = getResources().getString(
			R.string.Is_sending_a_request);
			progressDialog.setMessage(stri);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			 new Thread(new FriendRequestRunnable(this,greeting)).start();
		}
	}

	public void loadUserInfo() {
		// Each call, one per onStart, starts a new load thread.
		PersonPageThread thread = new PersonPageThread(this);
		thread.start();
	}
	
	 // 解析得到的用户信息
	public void parseUserInfo(String res) {
		try {
			// The "data" field holds a JSON string that is parsed a second time. Any missing key
			// throws a JSONException, which skips every later step and shows a toast. Views set
			// before the failure keep their new values: for example, the avatar may load while the
			// nickname stays unchanged.
			JSONObject infoObject = new JSONObject(res);
			String dataString = infoObject.getString("data");
			JSONObject dataObject = new JSONObject(dataString);
			String icon = dataObject.getString("icon");
			imageLoader.displayImage(icon, avatarImage);
			String nickname = dataObject.getString("nickname");
			// Only "0" selects the male icons and the blue age colour; any other value, including
			// "1", selects the female ones.
			if (dataObject.getString("sex").equals("0")) {// 0：男
				sexCode = "2";
				sexImage.setBackgroundResource(R.drawable.nan2);
				sexTagImage.setBackgroundResource(R.drawable.biaoqian_nan);
				ageText.setTextColor(Color.parseColor("#37C7E6"));
			} else {// 其他：女
				sexCode = "1";
				sexImage.setBackgroundResource(R.drawable.nv2);
				sexTagImage.setBackgroundResource(R.drawable.biaoqian_nv);
				ageText.setTextColor(Color.parseColor("#FFB0DC"));
			}
			String age = dataObject.getString("age");
			String dress = dataObject.getString("dress");
			photosString = dataObject.getString("photos");
			// 如果photos中的数据为空的话，则只显示头像
			if (photosString.isEmpty()) {
				photoUrls = new ArrayList<String>();
				photoUrls.add(icon);
				photoAdapter.notifyDataSetChanged();
			} else {
				photoArray = photosString.split(",");
				photoUrls = new ArrayList<String>();
				photoUrls.add(icon);
				for (String url : photoArray) {
					photoUrls.add(url);
				}
				photoAdapter.notifyDataSetChanged();
			}

			String tag = dataObject.getString("biaoqian");
			// One to three tags hide the fourth icon and leave unused icons as laid out; for
			// example, "x,y" fills icons 1 and 2. Exactly four fill all icons. Five or more match
			// no branch, so no tag image is loaded.
			String[] tagArray = tag.split(",");
			// 根据标签的数量显示标签图标
			if (tagArray.length == 1) {
				imageLoader.displayImage(tagArray[0], tagImage1);
				tagImage4.setVisibility(View.GONE);
			} else if (tagArray.length == 2) {
				imageLoader.displayImage(tagArray[0], tagImage1);
				imageLoader.displayImage(tagArray[1], tagImage2);
				tagImage4.setVisibility(View.GONE);
			} else if (tagArray.length == 3) {
				imageLoader.displayImage(tagArray[0], tagImage1);
				imageLoader.displayImage(tagArray[1], tagImage2);
				imageLoader.displayImage(tagArray[2], tagImage3);
				tagImage4.setVisibility(View.GONE);
			} else if (tagArray.length == 4) {
				imageLoader.displayImage(tagArray[0], tagImage1);
				imageLoader.displayImage(tagArray[1], tagImage2);
				imageLoader.displayImage(tagArray[2], tagImage3);
				imageLoader.displayImage(tagArray[3], tagImage4);
			}

			String tribe = dataObject.getString("tribe");
			// 解析部落的json数组
			JSONArray tribeArray = new JSONArray(tribe);
			// Each tribe's image URL is stored in the kind field. The adapter is rebuilt and reset
			// after every item, so the list ends up showing all of tribes.
			for (int i = 0; i < tribeArray.length(); i++) {
				JSONObject tribeObject = tribeArray.getJSONObject(i);
				String cid = tribeObject.getString("cid");
				String name = tribeObject.getString("name");
				String icon1 = tribeObject.getString("image");
				tribeItem = new ShopInfo();
				tribeItem.setKind(icon1);
				tribeItem.setName(name);
				tribes.add(tribeItem);
				tribeAdapter = new ImageTextAdapter(this, tribes);
				tribeList.setAdapter(tribeAdapter);
			}
			// The text fields are set last, so they change only when the whole parse succeeds.
			nicknameView.setText(nickname);
			nameView.setText(nickname);
			ageText.setText(age);
			cityText.setText(dress);

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, "资料加载失败", Toast.LENGTH_SHORT).show();
		}
	}

	// 响应不同按键事件
	@Override
	public void onClick(View view) {
		// Back routes by fromFlag: "1" to the main page, "0" to the nearby page, "3" to search and
		// "4" to the add-friend page, each followed by finish. "2", "5" and any other value only
		// finish.
		switch (view.getId()) {
		case R.id.back:// 返回按钮
			if (fromFlag.equals("1")) {
				startActivity(new Intent(AddFriendActivity.this,MainActivity.class));
				finish();
			} else if (fromFlag.equals("0")) {
				startActivity(new Intent(AddFriendActivity.this,
						FuJinActivity.class));
				finish();
			} else if (fromFlag == null) {
				// 如果传过来的标记为空，则返回首页
				startActivity(new Intent(AddFriendActivity.this,
						MainActivity.class));
				finish();
			} else if (fromFlag.equals("2")) {
				finish();
			} else if (fromFlag.equals("3")) {// 返回搜索界面
				startActivity(new Intent(AddFriendActivity.this,
						SYSouSuoActivity.class));
				finish();
			} else if (fromFlag.equals("4")) {
				// 再次跳转回去
				startActivity(new Intent(AddFriendActivity.this,
						AddHaoYouActivity.class));
				finish();
			}else if (fromFlag.equals("5")){
				Log.e("点击用户详情上的返回按钮传给聊天界面id", friendId);
				finish();
			}
				else {
				finish();
			}
			break;
		// 弹出菜单
		case R.id.iv_pup:
			// The menu's item listener receives friendId so its actions target this profile.
			popupMenu = new PopupMenu(this, view);
			// 填充menu资源目录
			popupMenu.getMenuInflater().inflate(R.menu.popup_sy, popupMenu.getMenu());
			// 注册按钮
			popupMenu.setOnMenuItemClickListener(new FriendMenuItemClickListener(AddFriendActivity.this, friendId));
			// 显示PopupMenu
			popupMenu.show();
			break;
		case R.id.l_img:
			showGreetingDialog();
			break;
		case R.id.aa_addfriend:
			// Logged-out users get a toast and the login page with a custom transition instead of
			// a request.
			if ("1".equals(AppState.userAddress)) {// 如果是未登录状态，跳转到登录界面
				ToastUtils.showShort(this, "无法添加对方好友,请登录");
				startActivity(new Intent(this, Login.class));
				overridePendingTransition(R.anim.aa, R.anim.bb);
			} else {
				showGreetingDialog();
			}
			break;
			case R.id.iv:
				// The diary page gets the friend id and sexCode, the latter under the "boo" key.
				startActivity(new Intent(AddFriendActivity.this,TaDeJieBanActivity2.class).putExtra("id", friendId).putExtra("boo", sexCode));
			break;
			
			case R.id.iv_a:
				Intent intent = new Intent(AddFriendActivity.this,TaDeHuaTiActivity2.class);
				intent.putExtra("id", friendId);
				intent.putExtra("boo", sexCode);
				startActivity(intent);
				break;
			case R.id.pic:
				// The big-picture page gets the raw photos string, not photoUrls, so the avatar
				// isn't included.
				Intent i = new Intent(AddFriendActivity.this,PicBig.class);
				i.putExtra("pic", photosString);
				startActivity(i);
				break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press with flag "1", "0" or "5" is consumed here. A back press with another flag
		// finishes the page and then falls through to the default handling; other keys go
		// straight to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unlike the back button, flags "2", "3" and "4" don't reopen a page here; they only
			// finish.
			if (fromFlag.equals("1")){
				startActivity(new Intent(AddFriendActivity.this, MainActivity.class));
				finish();
				return true;
			}else if (fromFlag.equals("0")) {
				startActivity(new Intent(AddFriendActivity.this, FuJinActivity.class));
				finish();
				return true;
			}else if (fromFlag.equals("5")) {
				finish();
				return true;
			}
			else if (fromFlag == null) {
				startActivity(new Intent(AddFriendActivity.this, FuJinActivity.class));
				finish();
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Creates one unselected dot per photoUrls entry. All dots share one LayoutParams with margins
	 * of 10, 10, 10 and 30 px; the large bottom margin lifts the row.
	 */
	private void buildIndicators(){
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(10, 10, 10, 30);
		indicatorViews = new ArrayList<ImageView>();
		for (int i=0; i<this.photoUrls.size(); i++){
			ImageView indicatorView = new ImageView(this.getApplicationContext());
			indicatorView.setBackgroundResource(R.drawable.yidaowite);
			indicatorView.setLayoutParams(param);
			indicatorViews.add(indicatorView);
		}
	}
	
	/**
	 * Rebuilds every dot on each call and then marks one. For example, with three photos and index
	 * 1 the dots are off, on, off. The index must be below photoUrls.size(), or get throws.
	 */
	void selectIndicator(int index){
		buildIndicators();
		indicatorViews.get(index).setBackgroundResource(R.drawable.yindao);
		showIndicators(indicatorViews);
	}
	
	void showIndicators(List<ImageView> indicators){
		// Clearing first keeps each rebuild from stacking new dots after the old ones.
		indicatorLayout.removeAllViews();
		for (int i=0; i<indicators.size(); i++){
			indicatorLayout.addView(indicators.get(i));
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the app-wide activity list doesn't keep this page.
		AppManager.getInstance().removeActivity(this);
	}
	
	// 用于查看个人信息的结果发送处理器
	class ResultHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Code 1 carries the profile JSON for parseUserInfo. Code 2 carries a report result,
			// and only "88" shows the success toast. Other codes are ignored. Payloads are trimmed
			// before use.
			switch (msg.what) {
			case 1:
				String result = msg.obj.toString().trim();
				parseUserInfo(result);
				break;
			case 2:
				String result2 = msg.obj.toString().trim();
				if (result2.equals("88")) {
					Toast.makeText(AddFriendActivity.this, "举报成功！！！", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
		}
	}
	
	// 照片显示的adapter
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Returns zero pages while photoUrls is still null before the first parse.
			return photoUrls != null ? photoUrls.size() : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a new ImageView tagged with its URL. Picasso shows the default avatar
			// while loading and on error, and resizes the image to 900 by 900 with a centre crop
			// in RGB_565, which uses 2 bytes per pixel.
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(photoUrls.get(position));
			Picasso.with(AddFriendActivity.this).load(photoUrls.get(position))
			.config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang)
			.placeholder(R.drawable.morentouxiang).resize(900, 900).centerCrop().into(imageView);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The object returned by instantiateItem is the page view itself, so identity is the
			// match.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem added to the container.
			container.removeView((View) object);
		}
	}
	
}
