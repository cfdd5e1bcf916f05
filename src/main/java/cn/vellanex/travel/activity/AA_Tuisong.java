/*
 * Hosts two fragment pages in a ViewPager, with two text tabs above them. onCreate registers the
 * activity with AppManager and colors the status bar. It then finds the views, builds the pager
 * and attaches a page-change listener. initViews must run first because it looks up the ViewPager
 * the other two steps use. Tab clicks switch pages and recolor the tabs here, while swipes go to
 * TabPageChangeListener.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.fragment.AA_Tuisong1;
import cn.vellanex.travel.fragment.AA_Tuisong2;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class AA_Tuisong extends BaseActivity implements View.OnClickListener {


	private FragmentManager fragmentManager;
	private ViewPagerAdapter pagerAdapter;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	ViewPager viewPager;
	TextView likeText, commentText;
	LinearLayout likeLayout, commentLayout;
	int selectedTab, currentPage;

	private LinearLayout backLayout;
	private GoogleApiClient googleApiClient;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.aa_pinglundianzan);
		// 添加Activity到堆栈
		cn.vellanex.travel.utils_fei.common.AppManager.getInstance()
				.addActivity(this);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		initViews();
		setupPager();
		setPageListener();
	}

	public void initViews() {
		viewPager = (ViewPager) findViewById(R.id.aa_viewpager);
		likeText = (TextView) findViewById(R.id.text_dianzan);
		commentText = (TextView) findViewById(R.id.text_pinglun);
		backLayout = (LinearLayout) findViewById(R.id.fanhuijian_pinglun);
		likeLayout = (LinearLayout) findViewById(R.id.dianzan);
		commentLayout = (LinearLayout) findViewById(R.id.pinglun);
		viewPager.setCurrentItem(0);
		likeText.setOnClickListener(this);
		commentText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		// Sets the starting colors before any click: likeText white on a titleblue layout,
		// commentText titleblue on white.
		updateTabColors();
	}

	public void setupPager() {

		// Page 0 is AA_Tuisong1 and page 1 is AA_Tuisong2; onClick depends on this order.
		fragments.add(new AA_Tuisong1());
		fragments.add(new AA_Tuisong2());
		pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	private void setPageListener() {
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * Paints the colors used with page 0: the like tab has white text on titleblue, and the
	 * comment tab is the reverse.
	 */
	final void updateTabColors() {
		likeText.setTextColor(getResources().getColor(R.color.white));
		likeLayout.setBackgroundColor(getResources().getColor(
				R.color.titleblue));
		commentText
				.setTextColor(getResources().getColor(R.color.titleblue));
		commentLayout.setBackgroundColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuijian_pinglun:
			// Starts F_X_JieBan without finishing this activity, so it stays on the back stack.
			startActivity(new Intent(this, F_X_JieBan.class));
			break;
		// The comment tab selects page 0 with the same colors set at start.
		case R.id.text_pinglun:
			updateTabColors();
			viewPager.setCurrentItem(0);
			break;
		// The like tab selects page 1 and swaps both tabs' colors inline, the reverse of
		// updateTabColors.
		case R.id.text_dianzan:
			viewPager.setCurrentItem(1);
			likeText.setTextColor(getResources().getColor(R.color.titleblue));
			likeLayout.setBackgroundColor(getResources().getColor(R.color.white));
			commentText
					.setTextColor(getResources().getColor(R.color.white));
			commentLayout.setBackgroundColor(getResources().getColor(
					R.color.titleblue));
			break;
		}
	}
}
