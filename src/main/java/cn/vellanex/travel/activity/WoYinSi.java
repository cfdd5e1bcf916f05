/*
 * Shows seven checkboxes with status labels and a back row. Each click relabels the clicked box's
 * label from its new checked state and stores the inverse in switchOn. Nothing is saved, so the
 * labels return to the layout's text whenever the screen is created.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

public class WoYinSi extends Activity  implements View.OnClickListener{
	private RelativeLayout backLayout;
	private CheckBox privacyToggle1;
	private CheckBox privacyToggle2;
	private CheckBox privacyToggle3;
	private CheckBox privacyToggle4;
	private CheckBox privacyToggle5;
	private CheckBox privacyToggle6;
	private CheckBox privacyToggle7;
	/**
	 * A single flag shared by all seven boxes, overwritten by whichever was clicked last.
	 */
	private boolean switchOn;
	private TextView privacyStatusText1;
	private TextView privacyStatusText2;
	private TextView privacyStatusText3;
	private TextView privacyStatusText4;
	private TextView privacyStatusText5;
	private TextView privacyStatusText6;
	private TextView privacyStatusText7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_yinsi);
		StatusBarUtils.setStatusBarColor(WoYinSi.this, R.color.titleblue);
		initViews();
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

	public void initViews() {
		
		// Ids do not follow the field numbers: toggles 1 to 5 are a, c, d, e and f, while 6 and 7
		// are j and h. Labels pair by doubled letter, so j goes with jj and h with hh.
		privacyToggle6 = (CheckBox) findViewById(R.id.j);
		privacyToggle6.setOnClickListener(this);
		
		privacyToggle7 = (CheckBox) findViewById(R.id.h);
		privacyToggle7.setOnClickListener(this);
		
		privacyToggle1 = (CheckBox) findViewById(R.id.a);
		privacyToggle1.setOnClickListener(this);
		privacyToggle2 = (CheckBox) findViewById(R.id.c);
		privacyToggle2.setOnClickListener(this);
		privacyToggle3 = (CheckBox) findViewById(R.id.d);
		privacyToggle3.setOnClickListener(this);
		privacyToggle4 = (CheckBox) findViewById(R.id.e);
		privacyToggle4.setOnClickListener(this);
		privacyToggle5 = (CheckBox) findViewById(R.id.f);
		privacyToggle5.setOnClickListener(this);
		privacyStatusText1 = (TextView) findViewById(R.id.aa);
		privacyStatusText2 = (TextView) findViewById(R.id.cc);
		privacyStatusText3 = (TextView) findViewById(R.id.dd);
		privacyStatusText4 = (TextView) findViewById(R.id.ee);
		privacyStatusText5 = (TextView) findViewById(R.id.ff);
		privacyStatusText6 = (TextView) findViewById(R.id.jj);
		privacyStatusText7 = (TextView) findViewById(R.id.hh);
		
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		
		// The checkbox has already flipped when the listener fires, so isChecked is the state
		// after the click.
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.a:
				// Checked shows 已开启 with switchOn false, and unchecked shows 未开启 with switchOn
				// true; cases c, d, e, f, j and h repeat this for their own pairs.
				if(privacyToggle1.isChecked()){
					switchOn = false;
					privacyStatusText1.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText1.setText("未开启");
				}
				
				break;
			case R.id.c:
				if(privacyToggle2.isChecked()){
					switchOn = false;
					privacyStatusText2.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText2.setText("未开启");
				}
				break;
			case R.id.d:
				if(privacyToggle3.isChecked()){
					switchOn = false;
					privacyStatusText3.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText3.setText("未开启");
				}
				break;
			case R.id.e:
				if(privacyToggle4.isChecked()){
					switchOn = false;
					privacyStatusText4.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText4.setText("未开启");
				}
				break;
			case R.id.f:
				if(privacyToggle5.isChecked()){
					switchOn = false;
					privacyStatusText5.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText5.setText("未开启");
				}
				break;
			// Case j drives privacyToggle6 and its jj label, and case h drives privacyToggle7 and
			// hh, matching the lookups in initViews.
			case R.id.j:
				if(privacyToggle6.isChecked()){
					switchOn = false;
					privacyStatusText6.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText6.setText("未开启");
				}
				break;
			case R.id.h:
				if(privacyToggle7.isChecked()){
					switchOn = false;
					privacyStatusText7.setText("已开启");
				}else{
					switchOn = true;
					privacyStatusText7.setText("未开启");
				}
				break;
			default:
				break;
		}
		
	}
}
