/*
 * First step of password recovery: checks the typed phone number with StringUtil.checkMobilephone.
 * If the number passes, it opens ForgetPasswordYanZhengMa with the trimmed number in the "name"
 * extra. The back button closes the screen.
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
import cn.wellevik.vellanex.utils.StringUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 找回密码
 * 
 */
public class ForgetPassword extends Activity implements View.OnClickListener
{
	private EditText name;//手机号
	private Button next;
	private RelativeLayout back;// 返回键
	private RelativeLayout keyboardArea;//隐藏软键盘
	private EditText code;// 验证码
	private MyCodeButton yanzheng;// 验证码按钮
	private HashMap<String, String> map;
	private String str;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword);
		init();
	
	}
    /**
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
		name = (EditText) findViewById(R.id.username);
		next = (Button) findViewById(R.id.next);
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
		case R.id.next:// 确定
			// The number is trimmed before the check and again before it is passed on, so
			// surrounding spaces neither fail the check nor reach the next screen.
			if (StringUtil.checkMobilephone(name.getText().toString().trim()))
			{
				Intent RP=new Intent(this, ForgetPasswordYanZhengMa.class);
				RP.putExtra("name", name.getText().toString().trim());
				startActivity(RP);
				// This screen is not finished, so returning from the code screen brings the user
				// back here with the number still typed.
				Toast.makeText(this,"号码正确", Toast.LENGTH_SHORT).show();
			} else
			{
				Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();;
			}
			break;
		case R.id.f:
	        // Hides the soft keyboard for the window that holds the tapped view.
	        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			break;
		}
	}

}
