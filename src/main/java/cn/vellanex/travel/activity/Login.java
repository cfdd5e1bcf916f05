/*
 * Login screen that signs a user in with an account name and password, or through third-party
 * OAuth via the Umeng share API, and then logs into the Easemob chat service. Pressing the login
 * button checks the network and the inputs, shows a progress dialog and runs LoginRequestTask on a
 * new thread. LoginMessageHandler then parses the reply on the UI thread: message 1 leads to
 * loginChat, and message 2 leads to startChatLogin and CreateAccountTask. The social buttons
 * record the chosen platform in shareMedia before calling doOauthVerify, and onActivityResult must
 * forward results to shareApi so the OAuth listeners fire.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.ThirdPartyUser;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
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

/**
 * 功能：登录界面，支持微博、qq、微信登录
 */

public class Login extends Activity implements View.OnClickListener {

	/**
	 * URL that downloadHeadImage fetches with OkHttp; it must be set before that method runs.
	 */
	String headImageName;
	/**
	 * When false, the login button still validates input and shows its dialog, but no
	 * LoginRequestTask is started.
	 */
	boolean autoLoginEnabled =true;

    private String uploadUrl = "http://api.upload.example:8181/upload/upload_file.jsp";
    /**
     * Same external-storage path that downloadHeadImage writes to, so a downloaded avatar is the
     * file that uploadHeadImage sends.
     */
    private File headImageFile = new File(Environment.getExternalStorageDirectory(), "HeadImage.png");
    private boolean pauseTracking =false;
    /**
     * Set to true by loginChat; nothing in this class resets it.
     */
    boolean loggingIn;
    /**
     * Filled from the trimmed inputs on a login press, or overwritten by the userid and password
     * from a message-2 reply.
     */
    String accountName;
    String passwordText;
	LoginMessageHandler messageHandler;
    UMShareAPI shareApi = null ;
    /**
     * Listeners are built during field initialization with this activity, so each one can reach
     * its dialogs and fields later.
     */
    UMAuthListener oauthListener  = new ThirdPartyAuthListener(Login.this);
    UMAuthListener authCallback = new ThirdPartyLoginListener(Login.this);
    private UMAuthListener deleteOauthListener = new DeleteOauthListener(Login.this);
    private ImageView weixinLoginButton;
    private LinearLayout hideKeyboardLayout;
    private ImageView qqLoginButton;

    private TextView registerText;
    RelativeLayout clearUsernameLayout;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        shareApi = UMShareAPI.get(this);
        // Removing any stored authorization for the QQ, SINA and WEIXIN media on every create
        // makes the next social login request authorization again.
        shareApi.deleteOauth(this, SHARE_MEDIA.QQ, deleteOauthListener);
        shareApi.deleteOauth(this, SHARE_MEDIA.SINA, deleteOauthListener);
        shareApi.deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteOauthListener);
        AppManager.getInstance().addActivity(this);
        shareApi.isInstall(Login.this,shareMedia);
        // Static Umeng setting, so it applies to every later OAuth request in the process, not
        // just this screen.
        Config.REDIRECT_URL="www.redirect.example";
		// initViews must run here because onResume reads progressDialog, which is only created
		// inside initViews.
		initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void initViews() {
        // Never shown in initViews; startChatLogin later reuses it as loginProgressDialog, and
        // onResume dismisses it if it is showing.
        progressDialog = new ProgressDialog(this);
        hideKeyboardLayout= (LinearLayout) findViewById(R.id.f);
        hideKeyboardLayout.setOnClickListener(this);
        // Created on the main thread, so handleMessage runs on the UI thread and can safely touch
        // dialogs and text fields.
        messageHandler = new LoginMessageHandler();
        loginButton = (Button) findViewById(R.id.longin);
        loginButton.setOnClickListener(this);
        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
        clearUsernameLayout = (RelativeLayout) findViewById(R.id.cha);
        clearPasswordLayout = (RelativeLayout) findViewById(R.id.ca);
        registerText= (TextView) findViewById(R.id.wo_zhuce);
        TextView forget= (TextView) findViewById(R.id.forget);
        forget.setOnClickListener(this);
        clearUsernameLayout.setOnClickListener(this);
        clearPasswordLayout.setOnClickListener(this);
        registerText.setOnClickListener(this);
		rememberPasswordBox = (CheckBox) findViewById(R.id.bc_mima);
		qqLoginButton = (ImageView) findViewById(R.id.qq_login);
		qqLoginButton.setOnClickListener(this);
		findViewById(R.id.weibo_login).setOnClickListener(this);
		weixinLoginButton = (ImageView) findViewById(R.id.weixin_login);
		weixinLoginButton.setOnClickListener(this);
		rememberPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		usernameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is shown only while the field has text; pressing it calls
				// setText(""), which fires this watcher again and hides the button.
				if (TextUtils.isEmpty(s.toString())) {
					clearUsernameLayout.setVisibility(View.GONE);
				} else {
					clearUsernameLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s.toString())) {
					clearPasswordLayout.setVisibility(View.GONE);
				} else {
					clearPasswordLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.longin:
			// The network check comes first, so no input is read and no dialog appears while
			// offline.
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
				return;
			}
			// Trimmed values are kept on the activity, which is the object LoginRequestTask
			// receives.
			accountName = usernameInput.getText().toString().trim();
			passwordText = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(accountName)) {
				Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(passwordText)) {
				Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
				return;
			}

			// A new dialog is made on each press; a touch outside does not close it, but Back
			// cancels it through LoginCancelListener.
			loginProgressDialog = new ProgressDialog(this);
			loginProgressDialog.setCanceledOnTouchOutside(false);
            loginProgressDialog.setOnCancelListener(new LoginCancelListener(this));
			loginProgressDialog.setMessage(getString(R.string.Is_landing));
			loginProgressDialog.show();
			if (autoLoginEnabled) {
				startLoginRequest();
			}
			break;
        case R.id.forget:
            startActivity(new Intent(this,ForgetPassword.class));
            break;
        case R.id.cha:
            usernameInput.setText("");
            break;
        case R.id.ca:
            passwordInput.setText("");
            break;
        case R.id.wo_zhuce:
            openRegister();
            break;
		// Each social button follows the same steps: show oauthProgressDialog, record the platform
		// in shareMedia, then call doOauthVerify, whose result arrives at oauthListener.
		case R.id.weibo_login:
			oauthProgressDialog = new ProgressDialog(this);
			oauthProgressDialog.setMessage("新浪登录，请稍候");
			oauthProgressDialog.setCanceledOnTouchOutside(false);
			oauthProgressDialog.show();
            shareMedia=SHARE_MEDIA.SINA;
            shareApi.doOauthVerify(Login.this, shareMedia, oauthListener);
			break;
		case R.id.qq_login:
			oauthProgressDialog = new ProgressDialog(this);
			oauthProgressDialog.setMessage("QQ登录，请稍候");
			oauthProgressDialog.setCanceledOnTouchOutside(false);
			oauthProgressDialog.show();
            shareMedia=SHARE_MEDIA.QQ;
            shareApi.doOauthVerify(Login.this, shareMedia, oauthListener);
			break;
		case R.id.weixin_login:
			oauthProgressDialog = new ProgressDialog(this);
			oauthProgressDialog.setMessage("微信登录，请稍候");
			oauthProgressDialog.setCanceledOnTouchOutside(false);
			oauthProgressDialog.show();
            shareMedia=SHARE_MEDIA.WEIXIN;
             shareApi.doOauthVerify(Login.this, shareMedia, oauthListener);
			break;
        // A tap on the background layout hides the soft keyboard for the window of the tapped
        // view.
        case R.id.f:
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            break;
		default:
			break;
		}
	}

	/**
	 * Stores trimmed credentials in AppState, but passes the untrimmed values to
	 * EMChatManager.login; LoginEMCallBack receives them as well and handles the outcome.
	 */
	public void loginChat(final String currentUsername, final String currentPassword) {
		loggingIn = true;
		final long start = System.currentTimeMillis();
		AppState.currentUserNick = currentUsername.trim();
		AppState.currentPassword=currentPassword.trim();
		EMChatManager.getInstance().login(currentUsername,currentPassword, new LoginEMCallBack(this, currentUsername, currentPassword));
	}

	/**
	 * 初始化好友、群等信息
	 */
	final void initContactList() {
		// Each key equals the entry's username, so lookups by username find these three built-in
		// rows: new friends, groups and robots.
		Map<String, User> userlist = new HashMap<String, User>();
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);
		userlist.put("item_new_friends", newFriends);
		
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);
	
		User robotUser = new User();
		String strRobot = getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userlist.put("item_robots", robotUser);
		// 将本地添加的User 放入hx数据库，已经在内存了，不用再刷新UI
		DemoHXSDKHelper hxSDKHelper = (DemoHXSDKHelper) HXSDKHelper.getInstance();
		hxSDKHelper.setContactList(userlist);
		UserDao dao = new UserDao(this);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);
	}
    /**
     * Calls finish() right after starting ZhuCe, so Login leaves the back stack and Back from
     * registration does not return here.
     */
    public void openRegister() {
        Intent intent=new Intent(Login.this,ZhuCe.class);
        startActivityForResult(intent,0);
        finish();
    }
	@Override
	protected void onResume() {
		super.onResume();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// pauseTracking is false unless changed elsewhere, so analytics resume normally pairs with
		// the MobclickAgent.onPause call in onPause.
		if (!pauseTracking) {
			MobclickAgent.onResume(this);
		}
	}
	//解析登录接口返回的信息
    private List<String> parseLoginResult(String lrt){
        List<String> texts = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(lrt);
            String resultScode = jsonObject.getString("resultScode");
            String userid=jsonObject.getString("userid");
            String userids=jsonObject.getString("userids");
            String password=jsonObject.getString("password");
            String xin=jsonObject.getString("xin");
            if (userid != null || !userid.equals("")) {
                texts.add(resultScode);
                texts.add(userid);
                texts.add(userids);
                texts.add(password);
                texts.add(xin);
                if(userid==null&&userid.equals("")){
                    texts=null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            texts = null;
        }
        return texts;
    }

    public void startLoginRequest(){
        // Each call starts a separate thread; nothing here stops two requests from running at
        // once.
        new Thread(new LoginRequestTask(Login.this)).start();
    }
    public void startChatLogin(String accountName1,String passwordText1){
        // Later dismiss calls on loginProgressDialog now target progressDialog, the dialog that
        // the message-2 error path dismisses.
        loginProgressDialog = progressDialog;
        // With an empty name or password it returns without starting CreateAccountTask.
        if (!TextUtils.isEmpty(accountName1) && !TextUtils.isEmpty(passwordText1)) {
            new Thread(new CreateAccountTask(Login.this,accountName1,passwordText1)).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, results from the platform apps never reach the Umeng OAuth
        // listeners.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    //从服务器下载头像文件
    final void downloadHeadImage(){
           OkHttpUtils.get().url(headImageName).build().execute(new LoginFileCallback(Login.this,Environment.getExternalStorageDirectory().getAbsolutePath(),"HeadImage.png"));
        }

    //上传新头像文件到服务器
    protected void uploadHeadImage(){
        RequestParams params = new RequestParams();
        // The form field name is the file path with every "/" removed, so
        // "/storage/emulated/0/HeadImage.png" becomes "storageemulated0HeadImage.png".
        params.addBodyParameter(headImageFile.getPath().replace("/",""), headImageFile);
         HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST,uploadUrl,params,new AutoLoginCallback(Login.this));
    }

    class LoginMessageHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				// A null parse shows a generic failure; a first value other than "88" clears the
				// password and reports a wrong password. Otherwise xin (index 4) decides: empty
				// logs into chat with userid, "01" uses userids and drops the QQ authorization,
				// and any other value starts no chat login.
				case 1:
					String rt1 = msg.obj.toString().trim();
					List<String> strings1 = parseLoginResult(rt1);
					if(strings1==null){
						loginProgressDialog.dismiss();
						StringUtils.showToast(Login.this,"登录失败,请稍后重试");
					}else if(strings1.size()==0||!StringUtils.isEqual(strings1.get(0),"88")){
						loginProgressDialog.dismiss();
						passwordInput.setText("");
						StringUtils.showToast(Login.this,"密码错误,请重新输入");
					}else{
						if(StringUtils.isEmpty(strings1.get(4))){
							loginChat(strings1.get(1),strings1.get(3));
						}
						if(strings1.get(4).equals("01")){
							loginChat(strings1.get(2),strings1.get(3));
							shareApi.deleteOauth(Login.this, SHARE_MEDIA.QQ, deleteOauthListener);
						}
					}
					break;
				// msg.obj must be JSON with userid and password. These replace the stored
				// credentials before startChatLogin; a parse error dismisses progressDialog and
				// shows a failure toast.
				case 2:
					String rt2=msg.obj.toString().trim();
					try {
						JSONObject a1=new JSONObject(rt2);
						String userid = a1.getString("userid");
						String password = a1.getString("password");
						accountName=userid;
						passwordText=password;
						startChatLogin(accountName,passwordText);
					} catch (JSONException e) {
						e.printStackTrace();
						progressDialog.dismiss();
						StringUtils.showToast(Login.this,"登录失败,请稍后重试");
					}
					break;
			}
		}
	}

	/**
	 * Dialog for the account login flow; startChatLogin re-points it to progressDialog.
	 */
	ProgressDialog loginProgressDialog;
	ProgressDialog oauthProgressDialog;
	ProgressDialog progressDialog ;
	String unusedText1;
	String unusedText2;
	String unusedText3;
	/**
	 * Platform of the most recent social login press; it stays null until one of those buttons is
	 * tapped.
	 */
	SHARE_MEDIA shareMedia=null;
	private Button loginButton;
	EditText usernameInput;
	EditText passwordInput;
	CheckBox rememberPasswordBox;
	ThirdPartyUser userInfo;
	String unusedText4 = null;
    String unusedAccount;
    private String unusedSecret;
    private ImageView unusedImageView;
    RelativeLayout clearPasswordLayout;
}
