/*
 * Shows six checkboxes, each paired with a status label, plus a back row. Each click on a box
 * rewrites that box's label from its current checked state and sets switchOn. Nothing is stored or
 * sent elsewhere, so the labels start from the layout's text every time the screen is created.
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

public class WoTuiSong extends Activity implements View.OnClickListener{
	private RelativeLayout backLayout;
	private CheckBox pushToggle1;
	private CheckBox pushToggle2;
	private CheckBox pushToggle3;
	private CheckBox pushToggle4;
	private CheckBox pushToggle5;
	private CheckBox pushToggle6;
	/**
	 * One flag for all six boxes; it holds the inverse of whichever box was clicked last.
	 */
	private boolean switchOn;
	private TextView pushStatusText1;
	private TextView pushStatusText2;
	private TextView pushStatusText3;
	private TextView pushStatusText4;
	private TextView pushStatusText5;
	private TextView pushStatusText6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_tuisong);
		
		StatusBarUtils.setStatusBarColor(WoTuiSong.this, R.color.titleblue);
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
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		
		// Boxes and labels pair by id letter: a with aa, b with bb, and so on through f with ff.
		pushToggle1 = (CheckBox) findViewById(R.id.a);
		pushToggle1.setOnClickListener(this);
		pushToggle2 = (CheckBox) findViewById(R.id.b);
		pushToggle2.setOnClickListener(this);
		pushToggle3 = (CheckBox) findViewById(R.id.c);
		pushToggle3.setOnClickListener(this);
		pushToggle4 = (CheckBox) findViewById(R.id.d);
		pushToggle4.setOnClickListener(this);
		pushToggle5 = (CheckBox) findViewById(R.id.e);
		pushToggle5.setOnClickListener(this);
		pushToggle6 = (CheckBox) findViewById(R.id.f);
		pushToggle6.setOnClickListener(this);
		
		pushStatusText1 = (TextView) findViewById(R.id.aa);
		pushStatusText2 = (TextView) findViewById(R.id.bb);
		pushStatusText3 = (TextView) findViewById(R.id.cc);
		pushStatusText4 = (TextView) findViewById(R.id.dd);
		pushStatusText5 = (TextView) findViewById(R.id.ee);
		pushStatusText6 = (TextView) findViewById(R.id.ff);
	}
	@Override
	public void onClick(View v) {
		
		// A CheckBox has already toggled when its click listener runs, so isChecked reports the
		// state after the click.
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.a:
				// Checked gives 已开启 with switchOn false, and unchecked gives 未开启 with switchOn
				// true; the other five cases repeat this for their own pair.
				if(pushToggle1.isChecked()){
					switchOn = false;
					pushStatusText1.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText1.setText("未开启");
				}
				
				break;
			case R.id.b:
				if(pushToggle2.isChecked()){
					switchOn = false;
					pushStatusText2.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText2.setText("未开启");
				}
				break;
			case R.id.c:
				if(pushToggle3.isChecked()){
					switchOn = false;
					pushStatusText3.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText3.setText("未开启");
				}
				break;
			case R.id.d:
				if(pushToggle4.isChecked()){
					switchOn = false;
					pushStatusText4.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText4.setText("未开启");
				}
				break;
			case R.id.e:
				if(pushToggle5.isChecked()){
					switchOn = false;
					pushStatusText5.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText5.setText("未开启");
				}
				break;
			case R.id.f:
				if(pushToggle6.isChecked()){
					switchOn = false;
					pushStatusText6.setText("已开启");
				}else{
					switchOn = true;
					pushStatusText6.setText("未开启");
				}
				break;
			default:
				break;
		}
	}

}
