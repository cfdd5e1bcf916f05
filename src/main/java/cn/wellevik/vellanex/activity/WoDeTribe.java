/*
 * Shows three tribe pages in a ViewPager under three tab labels with a sliding underline. AddPage
 * fixes the page order (BL_All, BL_ChengYuan, BL_HuaTi), matched to tabs jin, hao and qun. Tab
 * clicks and page selection both gray all labels through ColorStar and then color the current one.
 * onPageScrolled moves the underline, sized in intScreenWidth to one third of the screen, using
 * mDQIndex as the page it starts from. AddPage must run first, because ChangePager and
 * intScreenWidth use the views it looks up.
 */
package cn.wellevik.vellanex.activity;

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

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.ViewPagerAdapter;
import cn.wellevik.vellanex.fragment.BL_All;
import cn.wellevik.vellanex.fragment.BL_ChengYuan;
import cn.wellevik.vellanex.fragment.BL_HuaTi;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的部落
 */

public class WoDeTribe extends FragmentActivity implements View.OnClickListener {
	private ViewPager viewPager;
	private RelativeLayout back;
	private ViewPagerAdapter adapter;
	/**
	 * The order of this list sets the page indices used by the tab clicks and onPageSelected.
	 */
	public List<Fragment> list = new ArrayList<Fragment>();
	private FragmentManager fm;
	private BL_HuaTi fail;
	private BL_ChengYuan pending;
	private BL_All all;
	private TextView textView2, jin, hao, qun;
	private View mDHxian;// 导航线
	private int mPMWidth;// 屏幕宽度
	/**
	 * Updated only in onPageSelected; starts at 0, the first page.
	 */
	private int mDQIndex;// 当前页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_buluo);
		fm = getSupportFragmentManager();
		AddPage();
		ChangePager();
		intScreenWidth();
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

	public void AddPage() {
		textView2 = (TextView) findViewById(R.id.textView2);
		jin = (TextView) findViewById(R.id.jin);
		hao = (TextView) findViewById(R.id.hao);
		qun = (TextView) findViewById(R.id.qun);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.XViewPager);
		all = new BL_All();
		pending = new BL_ChengYuan();
		fail = new BL_HuaTi();
		list.add(all);
		list.add(pending);
		list.add(fail);
		adapter = new ViewPagerAdapter(fm, list);
		viewPager.setAdapter(adapter);
		mDHxian = (View) findViewById(R.id.yindaoxian);
	}

	/*
	 * 监听
	 */

	public void ChangePager() {
		jin.setOnClickListener(this);
		hao.setOnClickListener(this);
		qun.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Reads getCurrentItem rather than position, then stores it in mDQIndex for later
				// scroll calculations.
				int currentItem = viewPager.getCurrentItem();
				ColorStar();
				switch (currentItem) {
				case 0:
					jin.setTextColor(getResources().getColor(R.color.biaqian));
					break;
				case 1:
					hao.setTextColor(getResources().getColor(R.color.biaqian));
					break;
				case 2:
					qun.setTextColor(getResources().getColor(R.color.biaqian));
					break;
				}
				mDQIndex = currentItem;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// With a 1080 px screen, a third is 360. Dragging halfway from page 0 (mDQIndex 0,
				// position 0, offset 0.5) gives 0.5*360 + 0 = 180. Dragging halfway back from page
				// 1 (mDQIndex 1, position 0) gives -0.5*360 + 360 = 180. Any other pair leaves the
				// margin unchanged.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mDHxian
						.getLayoutParams();
				if (mDQIndex == 0 && position == 0) {// 1到2
					lp.leftMargin = (int) (positionOffset * (mPMWidth * 1.0 / 3) + mDQIndex
							* (mPMWidth / 3));
				} else if (mDQIndex == 1 && position == 0) {// 2到1
					lp.leftMargin = (int) (-(1 - positionOffset) * (mPMWidth * 1.0 / 3) + mDQIndex
							* (mPMWidth / 3));
				} else if (mDQIndex == 1 && position == 1) {// 2到3
					lp.leftMargin = (int) (positionOffset * (mPMWidth * 1.0 / 3) + mDQIndex
							* (mPMWidth / 3));
				} else if (mDQIndex == 2 && position == 1) {// 3到2
					lp.leftMargin = (int) (-(1 - positionOffset) * (mPMWidth * 1.0 / 3) + mDQIndex
							* (mPMWidth / 3));
				}

				mDHxian.setLayoutParams(lp);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/*
	 * 获取屏幕宽取
	 */
	private void intScreenWidth() {
		// 获取屏幕分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		mPMWidth = dm.widthPixels;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mDHxian
				.getLayoutParams();
		// One third of the width, so each tab's span holds exactly one underline; the leftMargin
		// values above step in the same thirds.
		lp.width = mPMWidth / 3;
		mDHxian.setLayoutParams(lp);
	}

	@Override
	public void onClick(View v) {
		// Grays every label first, even for back, so only the clicked tab ends up colored.
		ColorStar();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.jin:
			// The label is colored here directly, since onPageSelected fires only when the page
			// actually changes.
			viewPager.setCurrentItem(0);
			jin.setTextColor(getResources().getColor(R.color.biaqian));
			break;
		case R.id.qun:
			viewPager.setCurrentItem(2);
			qun.setTextColor(getResources().getColor(R.color.biaqian));
			break;
		case R.id.hao:
			viewPager.setCurrentItem(1);
			hao.setTextColor(getResources().getColor(R.color.biaqian));
			break;

		default:
			break;
		}
	}

	/**
	 * Resets all three tab labels to gray before the current one is recolored.
	 */
	private void ColorStar() {
		jin.setTextColor(Color.GRAY);
		hao.setTextColor(Color.GRAY);
		qun.setTextColor(Color.GRAY);
	}
}
