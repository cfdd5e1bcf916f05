/*
 * Shows six push-notification check boxes, each paired with a status label, plus a back control.
 * onCreate inflates the layout and calls init, which looks up the views and registers the activity
 * as their one click listener. onClick then dispatches on the clicked view's id. Each switch click
 * rewrites only its own label and overwrites the shared dilog flag. Nothing here saves or restores
 * the switch states, so they start from the layout's defaults each time the screen is created.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;

import com.umeng.analytics.MobclickAgent;

public class WoTuiSong extends Activity implements View.OnClickListener {
	private RelativeLayout back;
	private CheckBox pushSwitchA;
	private CheckBox pushSwitchB;
	private CheckBox pushSwitchC;
	private CheckBox pushSwitchD;
	private CheckBox pushSwitchE;
	private CheckBox pushSwitchF;

	private TextView pushStatusA;
	private TextView pushStatusB;
	private TextView pushStatusC;
	private TextView pushStatusD;
	private TextView pushStatusE;
	private TextView pushStatusF;

	

	// Shared toggle state for all push switches
	private boolean dilog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_tuisong);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call below, so the Umeng analytics agent can bracket the time
		// this screen is visible.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * Must run after setContentView, since every findViewById here searches the inflated
	 * wo_tuisong layout; an id absent from it would leave a null field, and the following
	 * setOnClickListener would throw.
	 */
	public void init(){
		
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		pushSwitchA = (CheckBox) findViewById(R.id.a);
		pushSwitchA.setOnClickListener(this);
		pushSwitchB = (CheckBox) findViewById(R.id.b);
		pushSwitchB.setOnClickListener(this);
		pushSwitchC = (CheckBox) findViewById(R.id.c);
		pushSwitchC.setOnClickListener(this);
		pushSwitchD = (CheckBox) findViewById(R.id.d);
		pushSwitchD.setOnClickListener(this);
		pushSwitchE = (CheckBox) findViewById(R.id.e);
		pushSwitchE.setOnClickListener(this);
		pushSwitchF = (CheckBox) findViewById(R.id.f);
		pushSwitchF.setOnClickListener(this);

		pushStatusA = (TextView) findViewById(R.id.aa);
		pushStatusB = (TextView) findViewById(R.id.bb);
		pushStatusC = (TextView) findViewById(R.id.cc);
		pushStatusD = (TextView) findViewById(R.id.dd);
		pushStatusE = (TextView) findViewById(R.id.ee);
		pushStatusF = (TextView) findViewById(R.id.ff);
	}



	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.a:
			// A CheckBox has already toggled its checked state when its click listener fires, so
			// isChecked reports the new state. Checked shows 已开启 and sets dilog to false;
			// unchecked shows 未开启 and sets it to true. The other five switch cases repeat this for
			// their own switch and label.
			if (pushSwitchA.isChecked()) {
				dilog = false;
				pushStatusA.setText("已开启");
			} else {
				dilog = true;
				pushStatusA.setText("未开启");
			}
			break;
		case R.id.b:
			if (pushSwitchB.isChecked()) {
				dilog = false;
				pushStatusB.setText("已开启");
			} else {
				dilog = true;
				pushStatusB.setText("未开启");
			}
			break;
		case R.id.c:
			if (pushSwitchC.isChecked()) {
				dilog = false;
				pushStatusC.setText("已开启");
			} else {
				dilog = true;
				pushStatusC.setText("未开启");
			}
			break;
		case R.id.d:
			if (pushSwitchD.isChecked()) {
				dilog = false;
				pushStatusD.setText("已开启");
			} else {
				dilog = true;
				pushStatusD.setText("未开启");
			}
			break;
		case R.id.e:
			if (pushSwitchE.isChecked()) {
				dilog = false;
				pushStatusE.setText("已开启");
			} else {
				dilog = true;
				pushStatusE.setText("未开启");
			}
			break;
		case R.id.f:
			if (pushSwitchF.isChecked()) {
				dilog = false;
				pushStatusF.setText("已开启");
			} else {
				dilog = true;
				pushStatusF.setText("未开启");
			}
			break;
		case R.id.back:
			finish();
		}
	}
}
