/*
 * Handles the verification-code step of password recovery. The phone number arrives as the "name"
 * intent extra. Pressing the send button creates a 4-digit code in the app, starts
 * SendCodeRunnable on a new thread and stores the code in sentCode. Pressing next compares the
 * typed code with sentCode in the app. On a match it passes the same number to ResetPassword under
 * the same key and closes this screen. sentCode is set only by the send button, so next gives a
 * useful result only after send has been pressed.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

//验证码页面
public class ForgetPasswordYanZhengMa extends Activity implements View.OnClickListener {
	private Button nextButton;
	private MyCodeButton sendCodeButton;
	private RelativeLayout backLayout;
	private RelativeLayout hideKeyboardLayout;
	HashMap<String,String> extras;
	private EditText codeInput;
	private EditText unusedInput;
	/**
	 * Each send press overwrites this, so only the most recently generated code is accepted.
	 */
	String sentCode;
	String phoneNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword_yanzhengma);
		StatusBarUtils.setStatusBarColor(ForgetPasswordYanZhengMa.this, R.color.titleblue); //状态栏颜色
		AppManager.getInstance().addActivity(this);
		// Read once in onCreate and forwarded unchanged to ResetPassword. getStringExtra gives
		// null if the extra is absent.
		phoneNumber = getIntent().getStringExtra("name");//通过intent取出手机号（key）
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(ForgetPasswordYanZhengMa.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(ForgetPasswordYanZhengMa.this);
	}
	private void initViews() {
		codeInput = (EditText) findViewById(R.id.code);                 //验证码编辑框
		hideKeyboardLayout = (RelativeLayout) findViewById(R.id.f);
		hideKeyboardLayout.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next);
		sendCodeButton = (MyCodeButton) findViewById(R.id.yanzheng);
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.next:                  //下一步，跳到密码设置页面
			// The empty check runs first, so a blank field shows "enter the code" rather than
			// "wrong code".
			if(!StringUtils.isEmpty(codeInput.getText().toString().trim())){ //非空
				if(StringUtils.isEqual(codeInput.getText().toString().trim(), sentCode)){ //内容是否对应
					Intent intent = new Intent(this, ResetPassword.class);
					intent.putExtra("name", phoneNumber);
					startActivity(intent);
					// Finishing here removes this step from the back stack, so Back from
					// ResetPassword does not return to code entry.
					this.finish();
				}else
					StringUtils.showToast(ForgetPasswordYanZhengMa.this, "验证码错误,请重新输入");
			}else
				StringUtils.showToast(ForgetPasswordYanZhengMa.this, "请输入验证码");
			break;
		case R.id.back:
			finish();
			break;
		case R.id.f:
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
			break;
		case R.id.yanzheng:			
			// Generates a new code of 4 random digits, for example "0372". It is stored before the
			// thread starts, so the thread and the later comparison in next use the same value.
			sentCode = StringUtils.randomDigits(4);   //生成验证码
			new Thread(new SendCodeRunnable(this)).start();    //发送验证码
			// The toast appears as soon as the thread starts. It does not wait for any
			// confirmation that the code was delivered.
			Toast.makeText(ForgetPasswordYanZhengMa.this, "验证码已发送", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
