/*
 * Collects a feedback or report text and posts it to the server. The "bs" extra picks the mode:
 * "1" relabels the screen for reporting and posts to the jubao endpoint with the reported ids from
 * Always.jubao, while any other value posts feedback with the app version. The request runs on a
 * new thread and its reply returns through MyHandler, which toasts the outcome and closes the
 * screen on success.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.HttpUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SZFanKuiActivity extends Activity implements View.OnClickListener {
	private ImageView img_fankui_back;
	private EditText et_neirong;
	private MyHandler heand;
	private Button btn_tijiaofankui;
	private TextView title;
	
	private String biaoshi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_yijianfankui);
		// initListener and onClick both branch on this value.
		biaoshi = getIntent().getStringExtra("bs");
		// Created on the main thread, so replies sent from the worker threads are handled there
		// and may show toasts and finish.
		heand = new MyHandler();
		init();
		initListener();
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
	/**
	 * 初始化
	 */

	public void init() {
		img_fankui_back = (ImageView) findViewById(R.id.img_fankui_back);
		et_neirong = (EditText) findViewById(R.id.et_neirong);
		btn_tijiaofankui = (Button) findViewById(R.id.btn_tijiaofankui);
		title = (TextView) findViewById(R.id.title);
	}

	/**
	 * 绑定监听
	 */
	public void initListener() {
		// Report mode changes only the hint and title; the same views serve both modes.
		if (biaoshi.equals("1")) {
			et_neirong.setHint(R.string.hint);
			title.setText("举报");
		}
		img_fankui_back.setOnClickListener(this);
		btn_tijiaofankui.setOnClickListener(this);
	}

	// 实现点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_fankui_back:
			finish();
			break;
		case R.id.btn_tijiaofankui:
			if (biaoshi.equals("1")) {
				// Only a fully empty field is blocked; text of only spaces passes and is sent
				// trimmed to empty.
				if (et_neirong.getText().toString().equals("")
						&& et_neirong.getText().toString().isEmpty()) {
					Toast.makeText(SZFanKuiActivity.this, "请输入要举报的内容",
							Toast.LENGTH_SHORT).show();
					return;
				}
				new Thread(new Runnable() {

					@Override
					public void run() {
						HashMap<String, String> map = new HashMap<String, String>();
						// userids carries the reported party from the shared Always state, userid
						// the current user.
						map.put("userids", Always.jubao);
						map.put("userid", Always.userid);
						map.put("content", et_neirong.getText().toString()
								.trim());
						String results = HttpUtils
								.newpost(
										map,
										"http://api.server.example:8181/a/discover/jubao");
						Message m = new Message();
						// what 2 marks a report reply, so MyHandler shows the report messages.
						m.what = 2;
						m.obj = results;
						heand.sendMessage(m);
					}
				}).start();
				// Leaves the switch so the feedback request below is not also sent.
				break;
				
			}
			if (et_neirong.getText().toString().equals("")
					&& et_neirong.getText().toString().isEmpty()) {
				Toast.makeText(SZFanKuiActivity.this, "请输入要反馈的内容",
						Toast.LENGTH_SHORT).show();
				return;
			}
			new Thread(new Runnable() {

				@Override
				public void run() {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("versions", Always.version);
					map.put("userid", Always.userid);
					// The text is read when the thread runs, not at the moment the button was
					// pressed.
					map.put("content", et_neirong.getText().toString().trim());
					String result = HttpUtils
							.newpost(
									map,
									"http://api.server.example:8181/a/discover/wenti");
					Message mes = new Message();
					mes.what = 1;
					mes.obj = result;
					heand.sendMessage(mes);
				}
			}).start();
			break;
		}
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply of "88" means success and "02" failure; any other reply shows nothing and
			// keeps the screen open.
			switch (msg.what) {
			case 1:
				String s = msg.obj.toString().trim();
				if (s.equals("88")) {
					Toast.makeText(SZFanKuiActivity.this, "提交成功",
							Toast.LENGTH_SHORT).show();
					finish();
				}
				if (s.equals("02")) {
					Toast.makeText(SZFanKuiActivity.this, "提交失败",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				String si = msg.obj.toString().trim();
				if (si.equals("88")) {
					Toast.makeText(SZFanKuiActivity.this, "举报成功！！！",
							Toast.LENGTH_LONG).show();
					finish();
				}
				if (si.equals("02")) {
					Toast.makeText(SZFanKuiActivity.this, "举报失败！！！",
							Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}
}
