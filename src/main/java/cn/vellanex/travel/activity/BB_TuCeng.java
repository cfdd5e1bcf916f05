/*
 * Welcome screen that loops a bundled video behind buttons for browsing, account login,
 * registration and third-party sign-in through the Umeng share SDK. On create, earlier
 * authorizations for QQ, Sina and WeChat are deleted. A sign-in icon then starts an OAuth verify
 * for its platform with authListener. A message with what 2 carries a JSON object whose userid and
 * password go to loginInBackground, which runs AccountCreateTask on a new thread. loginEasemob,
 * initContacts, downloadHeadImage and uploadHeadImage are not called inside this class, but the
 * listener and task objects that hold this activity can reach them. The back key needs two presses
 * within two seconds to finish.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ThirdPartyUser;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;
import cn.vellanex.travel.utils_fei.view_f.XYVideoView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BB_TuCeng extends Activity implements View.OnClickListener{

	XYVideoView videoView;

	private ImageView weiboLoginIcon, qqLoginIcon, weixinLoginIcon;
	private LinearLayout loginButton, registerButton, browseButton;
	private Intent nextIntent;

	/**
	 * Filled from the what-2 message and passed to loginInBackground.
	 */
	String userId, password;
	
	/**
	 * loginDialog is created in initViews, while oauthDialog is rebuilt on each third-party tap
	 * and can still be null when a message arrives, hence the null check in the handler.
	 */
	ProgressDialog loginDialog, oauthDialog;
	ThirdPartyUser currentUser;
	LoginMessageHandler messageHandler;

	String pendingUrl, pendingName, pendingAvatar;
	
	///// 友盟share
	SHARE_MEDIA shareMedia = null; // 当前授权平台
	/**
	 * shareMedia starts as null and holds the platform of the last sign-in icon tapped.
	 */
	UMShareAPI shareApi = null; // 友盟分享api
	/**
	 * Receives the OAuth result for every third-party sign-in icon.
	 */
	UMAuthListener authListener = new ShareAuthListener(this); // 第三方登录授权回调
	UMAuthListener authListenerB = new LoginAuthListener(this);

	///// 上传头像
	private File headImageFile = new File(Environment.getExternalStorageDirectory(), "HeadImage.png");
	/**
	 * headImageFile, declared above, points to HeadImage.png at the external storage root;
	 * downloadHeadImage passes the same directory and name.
	 */
	private String uploadUrl = "http://api.travel-app.example:8181/upload/upload_file.jsp";
	/**
	 * videoPath is the source that downloadHeadImage fetches.
	 */
	String tempPath, videoPath, uploadResult = null;
	ProgressDialog progressDialog;

	//// 取消第三方授权
	private UMAuthListener deleteAuthListener = new DeleteOauthListener(this);
	boolean showVideo = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bb_tuceng);
		
		/** 第三方授权相关 - 开始 **/
		AppManager.getInstance().addActivity(this);

		// 激活Activity透明状态栏 -- kitkat(4.4)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Transparent status bar
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		// Removes any earlier authorization for the three platforms on every create, before any
		// sign-in icon can be tapped.
		shareApi = UMShareAPI.get(this);
		shareApi.deleteOauth(this, SHARE_MEDIA.QQ, deleteAuthListener);
		shareApi.deleteOauth(this, SHARE_MEDIA.SINA, deleteAuthListener);
		shareApi.deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
		
		// 当前的界面告诉应用管理器
		AppManager.getInstance().addActivity(this);
		
		shareApi.isInstall(this, shareMedia);
		/** 第三方授权相关 - 结束 **/
		
		initViews();
	}

	public void initViews() {
		loginDialog = new ProgressDialog(this);
		// Created on the main thread, so handleMessage, with its dialogs and toasts, runs on the
		// UI thread.
		messageHandler = new LoginMessageHandler();
		// 播放器控件初始化
		videoView = (XYVideoView) findViewById(R.id.vv);

		// 控件实例化
		loginButton = (LinearLayout) findViewById(R.id.bb_login);
		registerButton = (LinearLayout) findViewById(R.id.bb_zhuce);
		browseButton = (LinearLayout) findViewById(R.id.bb_kankan);
		// 第三方登陆图标
		weiboLoginIcon = (ImageView) findViewById(R.id.bb_weibo_login);
		qqLoginIcon = (ImageView) findViewById(R.id.bb_qq_login);
		weixinLoginIcon = (ImageView) findViewById(R.id.bb_weixin_login);

		// 设置点击监听
		browseButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		weiboLoginIcon.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		weixinLoginIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		SharedPreferences.Editor editor;
		SharedPreferences shared;
		
		
		switch (arg0.getId()) {
		// Browse mode stores name = 1 in the denglu preferences. commit writes synchronously
		// before MainActivity starts, and then this screen finishes.
		case R.id.bb_kankan:
			shared = getSharedPreferences("denglu", 0);
			editor = shared.edit();
			editor.putString("name", "1");
			editor.commit();
			nextIntent = new Intent(BB_TuCeng.this, MainActivity.class);
			startActivity(nextIntent);
			overridePendingTransition(R.anim.aa3, R.anim.bb);
			finish();
			break;
		// Login and registration leave this screen in the back stack; only browse mode finishes
		// it.
		case R.id.bb_login:
			nextIntent = new Intent(BB_TuCeng.this, Login.class);
			startActivity(nextIntent);
			break;
		case R.id.bb_zhuce:
			nextIntent = new Intent(BB_TuCeng.this, ZhuCe.class);
			startActivity(nextIntent);
			break;
		case R.id.bb_weibo_login:
			// Each third-party tap builds a new progress dialog that outside touches cannot close;
			// handleMessage dismisses it if the returned JSON cannot be read.
			oauthDialog = new ProgressDialog(this);
			oauthDialog.setMessage("新浪登录，请稍候");
			oauthDialog.setCanceledOnTouchOutside(false);
			oauthDialog.show();
			shareMedia = SHARE_MEDIA.SINA;
			shareApi.doOauthVerify(BB_TuCeng.this, shareMedia,authListener);
			break;
		case R.id.bb_qq_login:
			oauthDialog = new ProgressDialog(this);
			oauthDialog.setMessage("QQ登录，请稍候");
			oauthDialog.setCanceledOnTouchOutside(false);
			oauthDialog.show();
			shareMedia = SHARE_MEDIA.QQ;
			shareApi.doOauthVerify(BB_TuCeng.this, shareMedia,authListener);
			break;
		case R.id.bb_weixin_login:
			oauthDialog = new ProgressDialog(this);
			oauthDialog.setMessage("微信登录，请稍候");
			oauthDialog.setCanceledOnTouchOutside(false);
			oauthDialog.show();
			shareMedia = SHARE_MEDIA.WEIXIN;
			shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
			break;
		default:
			break;
		}
	}

	/**
	 * Handles only what 2; any other code does nothing.
	 */
	class LoginMessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 2:
				// Example: {"userid":"u1","password":"p1"} sets userId to u1 and password to p1
				// and starts the background login; a missing key throws and takes the failure path
				// below.
				String resultString = msg.obj.toString().trim();
				try {
					JSONObject jo = new JSONObject(resultString);
					String result = jo.getString("userid");
					String result2 = jo.getString("password");
					userId = result;
					password = result2;
					// 后台登录
					loginInBackground(userId, password);
				} catch (JSONException e) {
					e.printStackTrace();
					// Failure dismisses both dialogs and shows a retry toast.
					loginDialog.dismiss();
					if (oauthDialog != null) {
						oauthDialog.dismiss();
					}
					Toast.makeText(BB_TuCeng.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	/**
	 * The second argument receives the password from handleMessage. Nothing happens if either
	 * value is null or empty, since TextUtils.isEmpty covers both.
	 */
	public void loginInBackground(String userId, String userName) {
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
			return;
		}

		// AccountCreateTask runs off the main thread and receives this activity and both strings.
		new Thread(new AccountCreateTask(this, userId, userName)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The video is reloaded from the raw resource and restarted on every resume;
		// MusicLoopListener receives the completion event.
		videoView.setVideoURI(Uri.parse("android.resource://"
				+ getPackageName() + "/"
				+ R.raw.zhuniu_luoma3));
		videoView.start();
		videoView.setOnCompletionListener(new MusicLoopListener(this));
	}

	boolean loggingIn;

	/**
	 * Sets loggingIn before the chat login begins; RegisterLoginCallBack receives the activity and
	 * both credentials.
	 */
	public void loginEasemob(String userId, String userNamString) {
		loggingIn = true;
		long loginStartTime = System.currentTimeMillis();
		EMChatManager.getInstance().login(userId, userNamString,
				new RegisterLoginCallBack(this, userId, userNamString));
	}

	/**
	 * Builds three placeholder contacts, keyed by their usernames item_new_friends, item_groups
	 * and item_robots, with nicknames from string resources. It stores them in the DemoHXSDKHelper
	 * contact list in memory and in the database through UserDao.
	 */
	final void initContacts() {
		// 添加user"申请与通知"
		Map<String, User> userlist = new HashMap<String, User>();
		
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);
		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 添加"Robot"
		User robotUser = new User();
		String strRobot = getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userlist.put("item_robots", robotUser);

		// 存入内存
		((DemoHXSDKHelper) HXSDKHelper.getInstance())
				.setContactList(userlist);
		// 存入db
		UserDao dao = new UserDao(this);
		// The values come from a HashMap, so the order saved to the database is unspecified.
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding lets the Umeng SDK finish the OAuth flow that doOauthVerify started.
		shareApi.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fetches videoPath with a GET, and AvatarFileCallback is given the external storage root and
	 * HeadImage.png as the target.
	 */
	final void downloadHeadImage() {
		OkHttpUtils
				.get()
				.url(videoPath)
				.build()
				.execute(
						new AvatarFileCallback(this, Environment.getExternalStorageDirectory().getAbsolutePath(), "HeadImage.png"));
	}

	/**
	 * 上传头像到服务器
	 **/
	protected void uploadHeadImage() {
		RequestParams params = new RequestParams();
		// 保险起见，最好在头像文件名前加userid
		String filename = headImageFile.getPath().replace("/", "");
		// The part name is the file path with every slash removed, for example
		// /storage/emulated/0/HeadImage.png becomes storageemulated0HeadImage.png.
		params.addBodyParameter(filename, headImageFile); // 上传文件

		// Sends the multipart POST through xUtils; AvatarStringCallback receives the response.
		HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST, uploadUrl, params,
				new AvatarStringCallback(BB_TuCeng.this));
	}
	
	/** 连续点击退出程序 **/
	long lastBackPressTime = 0;
	/** 退出间隔 **/
	long exitIntervalMs = 2000;

	/**
	 * Double-press exit: a first press at 10000 ms, with the last press at 0, is at least 2000 ms
	 * later, so it shows a toast and records 10000. A press at 11500 is only 1500 ms later and
	 * finishes the screen, while a press at 13000 would show the toast again. The back key is
	 * always consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			long currTime = System.currentTimeMillis();
			if ((currTime - lastBackPressTime) >= exitIntervalMs) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currTime;
			} else {
				finish();

			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
