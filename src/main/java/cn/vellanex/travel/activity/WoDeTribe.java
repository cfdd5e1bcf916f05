/*
 * Hosts three fragments in a ViewPager with three text tabs and an underline sized to a third of
 * the screen. onCreate builds the views and the adapter, wires tab clicks and a page-change
 * listener, then sizes the underline. That order matters because bindListeners and
 * setIndicatorWidth use views that initViews looks up. A tab click grays all labels, then selects
 * a page and highlights the clicked label.
 */
package cn.vellanex.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.fragment.BL_All;
import cn.vellanex.travel.fragment.BL_ChengYuan;
import cn.vellanex.travel.fragment.BL_HuaTi;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WoDeTribe extends FragmentActivity implements View.OnClickListener {
	private TextView titleText;
	TextView jinText;
	TextView haoText;
	TextView qunText;
	private RelativeLayout backLayout;
	ViewPager viewPager;
	/**
	 * The order of the adds sets the page index: 0 is BL_All, 1 is BL_ChengYuan and 2 is BL_HuaTi.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private ViewPagerAdapter pagerAdapter;
	int currentPage, screenWidth;
	View indicatorView;
	private FragmentManager fragmentManager;
	private BL_All allFragment;
	private BL_ChengYuan chengYuanFragment;
	private BL_HuaTi huaTiFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_buluo);
		fragmentManager = getSupportFragmentManager();
		
		StatusBarUtils.setStatusBarColor(WoDeTribe.this,  R.color.titleblue);
		initViews();
		bindListeners();
		setIndicatorWidth();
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
		titleText = (TextView) findViewById(R.id.textView2);
		jinText = (TextView) findViewById(R.id.jin);
		haoText = (TextView) findViewById(R.id.hao);
		qunText = (TextView) findViewById(R.id.qun);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.XViewPager);
		allFragment = new BL_All();
		chengYuanFragment = new BL_ChengYuan();
		huaTiFragment = new BL_HuaTi();
		fragments.add(allFragment);
		fragments.add(chengYuanFragment);
		fragments.add(huaTiFragment);		
		
		// ViewPagerAdapter gets the support FragmentManager fetched in onCreate, so that field
		// must be assigned before initViews runs.
		pagerAdapter = new ViewPagerAdapter(fragmentManager, fragments);
		viewPager.setAdapter(pagerAdapter);
		indicatorView = findViewById(R.id.yindaoxian);
	}

	public void bindListeners() {
		jinText.setOnClickListener(this);
		haoText.setOnClickListener(this);
		qunText.setOnClickListener(this);

		// Page swipes go to TabPageChangeListener2, built with this activity.
		viewPager.setOnPageChangeListener(new TabPageChangeListener2(this));
	}

	/*** 设置底部下划线的长度 ***/
	private void setIndicatorWidth() {
		// 获取分辨率
		DisplayMetrics metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) indicatorView
				.getLayoutParams();
		// Each tab gets one third of the screen width; for example, 1080 px gives a 360 px
		// underline, and integer division drops any remainder. The cast requires the underline's
		// parent to be a LinearLayout.
		linearParams.width = screenWidth / 3;
		indicatorView.setLayoutParams(linearParams);
	}
	

	@Override
	public void onClick(View v) {
		// Colors are reset before the switch, so even a back click grays all three labels before
		// finishing.
		resetTabColors();

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.jin:
			// Tab jin maps to page 0, hao to 1 and qun to 2, matching the fragment order.
			viewPager.setCurrentItem(0);
			jinText.setTextColor(getResources().getColor(R.color.biaqian));
			break;
		case R.id.qun:
			viewPager.setCurrentItem(2);
			qunText.setTextColor(getResources().getColor(R.color.biaqian));
			break;
		case R.id.hao:
			viewPager.setCurrentItem(1);
			haoText.setTextColor(getResources().getColor(R.color.biaqian));
			break;

		}
	}

	final void resetTabColors() {
		jinText.setTextColor(Color.GRAY);
		haoText.setTextColor(Color.GRAY);
		qunText.setTextColor(Color.GRAY);
	}


}
