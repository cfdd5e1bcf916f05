/*
 * Second step of password recovery: sends a verification code to the phone number received in the
 * "name" extra. When the user types the same code, it opens ResetPassword with that number. The
 * code is made on the device with StringUtil.randomNumber and kept in str. The send button posts
 * the code with the number to IPDiZhi.ZC_YZM, and the next button compares the typed code against
 * str.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.rewrite.MyCodeButton;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.IPDiZhi;
import cn.wellevik.vellanex.utils.StringUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 找回密码
 * 
 */
public class ForgetPasswordYanZhengMa extends Activity implements
		View.OnClickListener
{
	private EditText name;
	private Button next;
	private RelativeLayout back;// 返回键
	private RelativeLayout keyboardArea;// 隐藏软键盘
	private EditText code;// 验证码
	private MyCodeButton yanzheng;// 验证码按钮
	private HashMap<String, String> map;
	private String mouble;// 手机号
	private String str;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword_yanzhengma);
		// The number that was checked on the previous screen; it is sent with every code request
		// and passed on to ResetPassword.
		mouble=getIntent().getStringExtra("name");
		init();
	}

	/***
	 * 友盟统计
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void init()
	{
		code = (EditText) findViewById(R.id.code);
		keyboardArea = (RelativeLayout) findViewById(R.id.f);
		keyboardArea.setOnClickListener(this);
		next = (Button) findViewById(R.id.next);
		yanzheng = (MyCodeButton) findViewById(R.id.yanzheng);
		yanzheng.setOnClickListener(this);
		next.setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back:// 返回
			finish();
			break;
		case R.id.next:// 下一步
			if (StringUtil.isBlank(code.getText().toString().trim()))
			{
				StringUtil.ShowToast(this, "请输入验证码");
			} else if (StringUtil.compareString(code.getText().toString()
					.trim(), str))
			{
				Intent RP=new Intent(this, ResetPassword.class);
				RP.putExtra("name",mouble);
				startActivity(RP);
			} else
			{
				StringUtil.ShowToast(this, "验证码错误,请重新输入");
			}
			break;
		case R.id.yanzheng:
			// str is set on the UI thread before the worker starts, so the worker posts the same
			// value that the next button later checks.
			str = StringUtil.randomNumber(4);
			new Thread(new Runnable()
			{
				public void run()
				{
					map = new HashMap<String, String>();
					map.put("mobile", mouble);
					map.put("num", str);
					// The reply is not read; the toast below shows as soon as the request starts,
					// whether or not it succeeds.
					HttpUtils.newpost(map, IPDiZhi.ZC_YZM);
				};
			}).start();
			Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();

			break;
		case R.id.f:
	        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			break;
		}
	}

}
