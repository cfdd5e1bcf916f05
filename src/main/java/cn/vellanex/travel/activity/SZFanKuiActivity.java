/*
 * Shows one form for either feedback or a report, with the mode chosen by the "bs" Intent extra:
 * "1" switches the title and hint to the report wording, and any other value keeps the feedback
 * form. On submit, empty text shows a toast; otherwise a ReportThread or FeedbackThread is started
 * on a new Thread and given the activity. ResultHandler, created in onCreate on the main thread,
 * turns the replies into toasts: what 1 carries feedback results and what 2 carries report
 * results. In both, "88" shows a success toast and closes the page, "02" shows a failure toast,
 * and any other reply is ignored.
 */
package cn.vellanex.travel.activity;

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

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

public class SZFanKuiActivity extends Activity implements View.OnClickListener {

	private ImageView	backImage;

	private Button		submitButton;

	private TextView	titleView;

	EditText			feedbackEdit;
	/**
	 * 标记:取决于访问这个Activity所传过来的值
	 */
	private String	type;

	ResultHandler	handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_yijianfankui);
		StatusBarUtils.setStatusBarColor(this,R.color.titleblue);
		type = getIntent().getStringExtra("bs");
		// Created before any submit thread can start, so replies always have a handler bound to
		// the main Looper.
		handler = new ResultHandler();
		findViews();
		setupViews();
	}
	

	protected void onResume() {
		super.onResume();
		/** 友盟统计分析 */
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		/** 友盟统计分析 */
		MobclickAgent.onPause(this);
	}

	public void findViews() {
		backImage = (ImageView) findViewById(R.id.img_fankui_back);
		feedbackEdit = (EditText) findViewById(R.id.et_neirong);
		submitButton = (Button) findViewById(R.id.btn_tijiaofankui);
		titleView = (TextView) findViewById(R.id.title);
	}

	public void setupViews() {
		// Only the hint and title change here; which thread the submit button starts is decided
		// again in onClick.
		if (type.equals("1")) {
			feedbackEdit.setHint(R.string.hint);
			titleView.setText("举报");
		}
		backImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

			case R.id.img_fankui_back:
				finish();

				break;
			case R.id.btn_tijiaofankui:
				if (type.equals("1")) {// 举报
					// Input counts as empty only when it is exactly ""; text made only of spaces
					// is still sent.
					if (feedbackEdit.getText().toString().equals("")
							&& feedbackEdit.getText().toString().isEmpty()) {
						Toast.makeText(SZFanKuiActivity.this, "请输入要举报的内容",
								Toast.LENGTH_SHORT).show();
					} else {
						new Thread(new ReportThread(SZFanKuiActivity.this)).start();
						
					}
				}else {///反馈
					if (feedbackEdit.getText().toString().equals("")&&feedbackEdit.getText().toString().isEmpty()) {
						Toast.makeText(SZFanKuiActivity.this, "请输入要反馈的内容", Toast.LENGTH_SHORT).show();
					} else {
						new Thread(new FeedbackThread(SZFanKuiActivity.this)).start();
					}

				}

				break;
		}
	}

	class ResultHandler extends Handler {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Trims the reply before comparing it, so surrounding whitespace still matches
				// "88" or "02".
				String str1 = msg.obj.toString().trim();
				if (str1.equals("88")) {
					Toast.makeText(SZFanKuiActivity.this, "提交成功",
							Toast.LENGTH_SHORT).show();
					SZFanKuiActivity.this.finish();
				}
				if (str1.equals("02")) {
					Toast.makeText(SZFanKuiActivity.this, "提交失败",
							Toast.LENGTH_SHORT).show();
				}
				break;

			case 2:
				String str2 = msg.obj.toString().trim();
				if (str2.equals("88")) {
					Toast.makeText(SZFanKuiActivity.this, "举报成功！！！",
							Toast.LENGTH_LONG).show();
					SZFanKuiActivity.this.finish();
				}
				if (str2.equals("02")) {
					Toast.makeText(SZFanKuiActivity.this, "举报失败！！！",
							Toast.LENGTH_LONG).show();
				}

				break;

			}

		}

	}
	
}
