/*
 * Registration screen: the user enters an 11-digit phone number and a password, requests a code,
 * types it in and moves on to UserData. The code button starts UsernameCheckTask on a new thread.
 * sendVerifyCode draws a random code into verifyCode and starts RegisterRunnable2. register
 * compares the typed code with verifyCode, so a match is only possible after sendVerifyCode has
 * run. Back navigation returns to BB_TuCeng, and handler is a RegisterHandler bound to this
 * activity.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.rewrite.MyCodeButton;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 注册
 */

public class ZhuCe extends Activity implements View.OnClickListener {
    private LinearLayout rootLayout;
    private RelativeLayout backLayout;
    private MyCodeButton codeButton;
    private Button nextButton, loginButton;
    private EditText codeInput;
    EditText phoneInput, passwordInput;
    CheckBox agreeCheckBox;
    /**
     * This is null until sendVerifyCode runs. Each call replaces it, which makes any earlier code
     * stop matching.
     */
    String verifyCode;
    private String inputCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuce);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        initViews();
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void initViews() {
        codeButton = (MyCodeButton) findViewById(R.id.yanzheng);
        phoneInput = (EditText) findViewById(R.id.number);
        codeInput = (EditText) findViewById(R.id.yznum);
        codeButton.setOnClickListener(this);
        passwordInput = (EditText) findViewById(R.id.password);
        agreeCheckBox = (CheckBox) findViewById(R.id.check);
        // The checkbox changes go to PasswordVisibilityListener2.
        agreeCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));
        backLayout = (RelativeLayout) findViewById(R.id.zc_back);
        backLayout.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.next);
        loginButton = (Button) findViewById(R.id.zc_login);
        loginButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Taps on the root layout hide the soft keyboard, which is the R.id.f case in onClick.
        rootLayout = (LinearLayout) findViewById(R.id.f);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zc_back:
                startActivity(new Intent(ZhuCe.this, BB_TuCeng.class));
                finish();
                break;
            case R.id.zc_login:
                startActivity(new Intent(ZhuCe.this, Login.class));
                finish();
                break;
            case R.id.next:
                // The userid is committed before the length checks, so it is saved even when the
                // input is then rejected.
                SharedPreferences preferences = getSharedPreferences("userinfo",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("userid", phoneInput.getText().toString().trim());
                editor.commit();

                // For example, a 5-character password or a 10-digit phone number is rejected,
                // while a 6-character password with an 11-digit number passes. length() counts the
                // untrimmed text.
                if (passwordInput.length() <= 5 || phoneInput.length() != 11) {
                    Toast.makeText(this, "请填写完整,密码不少于六位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                register();
                break;
            case R.id.f:
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.yanzheng:
                if (phoneInput.length() != 11) {
                    Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (phoneInput.length() == 11) {
                    Thread thread = new Thread(new UsernameCheckTask(this));
                    thread.start();
                }
                break;
        }
    }

    final void sendVerifyCode() {
        // StringUtils.randomDigits(4) produces the value that register later compares against the
        // user's input.
        verifyCode = StringUtils.randomDigits(4);
        Thread thread = new Thread(new RegisterRunnable2(this));
        thread.start();
    }

    public void register() {
        inputCode = codeInput.getText().toString().trim();
        // For example, if verifyCode is "0481", typing " 0481 " matches after the trim.
        boolean flag = StringUtils.isEqual(inputCode, verifyCode);
        if (flag) {
            // HashMap is Serializable, so it travels to UserData as the "enroll" extra carrying
            // userid and password.
            HashMap map = new HashMap();
            String idText = phoneInput.getText().toString().trim();
            String passwordText = passwordInput.getText().toString().trim();
            map.put("userid", idText);
            map.put("password", passwordText);
            Intent intent2 = new Intent(ZhuCe.this, UserData.class);
            intent2.putExtra("enroll", map);
            startActivity(intent2);
            finish();
        } else {
            StringUtils.showToast(this, "验证码错误,请从新输入");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key does the same as the back layout, opening BB_TuCeng. It returns true so
            // the default back handling is skipped.
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(ZhuCe.this, BB_TuCeng.class));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This is created when the activity object is constructed, before onCreate, and it holds this
     * activity.
     */
    Handler handler = new RegisterHandler(this);
}
