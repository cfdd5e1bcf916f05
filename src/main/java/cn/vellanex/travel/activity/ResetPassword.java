package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;

import com.umeng.analytics.MobclickAgent;

// 重置密码页面: 手机号由验证码页面传入 (name)
public class ResetPassword extends Activity implements View.OnClickListener {
	EditText passwordInput;
	String phoneNumber;
	ResetPasswordHandler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpassword);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		AppManager.getInstance().addActivity(this);
		phoneNumber = getIntent().getStringExtra("name");
		passwordInput = (EditText) findViewById(R.id.password);
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.f).setOnClickListener(this);
		messageHandler = new ResetPasswordHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			if (passwordInput.getText().toString().trim().length() <= 5) {
				StringUtils.showToast(this, "密码不少于六位数");
			} else {
				new Thread(new ResetPasswordRunnable(this)).start();
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.f:
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		}
	}

	class ResetPasswordHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (StringUtils.isEqual("88", msg.obj.toString().trim())) {
				StringUtils.showToast(ResetPassword.this, "密码修改成功,请重新登录");
				finish();
			} else {
				StringUtils.showToast(ResetPassword.this, "密码修改失败");
			}
		}
	}
}
