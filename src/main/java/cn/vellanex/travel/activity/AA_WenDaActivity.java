/*
 * Offers five topic rows that each open AA_DaTiKuangActivity, plus a back area that closes this
 * screen. Every row builds the same intent and differs only in the bs extra it passes, 1 to 5 in
 * row order. The answer screen reads that extra as its question type.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

public class AA_WenDaActivity extends Activity implements View.OnClickListener{

	private LinearLayout topicLayout1,topicLayout2,topicLayout3,topicLayout4,topicLayout5;
	private RelativeLayout backLayout;
	/**
	 * Reused across clicks; each click replaces it with a new intent before starting the activity.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.aa_wenda);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		initViews();
	}

	public void initViews() {
		topicLayout1 = (LinearLayout) findViewById(R.id.weiti1);
		topicLayout2 = (LinearLayout) findViewById(R.id.weiti2);
		topicLayout3 = (LinearLayout) findViewById(R.id.weiti3);
		topicLayout4 = (LinearLayout) findViewById(R.id.weiti4);
		topicLayout5 = (LinearLayout) findViewById(R.id.weiti5);
		backLayout = (RelativeLayout) findViewById(R.id.back);

		// This activity is the single listener for all six views and tells them apart by view id
		// in onClick.
		topicLayout1.setOnClickListener(this);
		topicLayout2.setOnClickListener(this);
		topicLayout3.setOnClickListener(this);
		topicLayout4.setOnClickListener(this);
		topicLayout5.setOnClickListener(this);
		backLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.weiti1:
			intent = new Intent(AA_WenDaActivity.this, AA_DaTiKuangActivity.class);
			// weiti1 sends bs 1, and rows 2 to 5 follow the same pattern with their own number, so
			// a new row needs a new id case and value.
			intent.putExtra("bs","1");
			startActivity(intent);
			break;
		case R.id.weiti2:
			intent = new Intent(AA_WenDaActivity.this,AA_DaTiKuangActivity.class);
			intent.putExtra("bs","2");
			startActivity(intent);
			break;
		case R.id.weiti3:
			intent = new Intent(AA_WenDaActivity.this,AA_DaTiKuangActivity.class);
			intent.putExtra("bs","3");
			startActivity(intent);
			break;
		case R.id.weiti4:
			intent = new Intent(AA_WenDaActivity.this,AA_DaTiKuangActivity.class);
			intent.putExtra("bs","4");
			startActivity(intent);
			break;
		case R.id.weiti5:
			intent = new Intent(AA_WenDaActivity.this,AA_DaTiKuangActivity.class);
			intent.putExtra("bs","5");
			startActivity(intent);
			break;
		}
	}
}
