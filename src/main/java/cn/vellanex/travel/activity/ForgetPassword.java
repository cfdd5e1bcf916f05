/*
 * Handles the first step of password recovery: it takes a phone number, checks its format locally
 * and only then starts CheckAccountRunnable on a new thread. Results come back as Message objects
 * through ForgetPasswordHandler, which is created on the main thread in initViews and so handles
 * them there. The handler must exist before the next button can be pressed, and initViews runs in
 * onCreate before any click is possible.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.rewrite.MyCodeButton;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ForgetPassword extends Activity implements View.OnClickListener {
	private Button nextButton;
	private RelativeLayout backLayout;
	EditText usernameInput;
	private HashMap<String, String> params;
	/**
	 * Created in initViews on the main thread, so handleMessage runs on the main looper even when
	 * a background thread sends the message.
	 */
	ForgetPasswordHandler messageHandler;  //可以用在线程中的handler,在线程中操作数据;
	private RelativeLayout container;
	private EditText inputField;          //编辑框
	private MyCodeButton codeButton;
	private String verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword);
		StatusBarUtils.setStatusBarColor(ForgetPassword.this, R.color.titleblue); //状态栏颜色
		AppManager.getInstance().addActivity(this);
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(ForgetPassword.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(ForgetPassword.this);
	}
	private void initViews() {
		usernameInput = (EditText) findViewById(R.id.username);
		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		messageHandler=new ForgetPasswordHandler();
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.next:
			// The format check runs on the trimmed text. Only a passing number starts the
			// background thread; a failing one just shows a toast and sends no request.
			if(StringUtils.isPhoneNumber(usernameInput.getText()
					.toString().trim())){
				new Thread(new CheckAccountRunnable(this)).start();
			}else{
				Toast.makeText(ForgetPassword.this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.back:
			finish();
			break;
		case R.id.f:
			// Hides the soft keyboard using the window token of the clicked view. Flag 0 means no
			// special hide conditions.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
			break;
		}
	}
	//处理后台线程发回的消息
class ForgetPasswordHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what == 2 is acted on and shows a single-instance toast. Any other code falls
		// through with no effect.
		switch (msg.what) {
		case 2:
			ToastUtils.showSingleton(ForgetPassword.this, "请您正确输入注册的手机号");
			break;
		}
	}

} 
}
