/*
 * Runs a four-page guide. Three ProductTourFragment pages, each with its own layout, and a Gu
 * fragment go into a ViewPager through ViewPagerAdapter. A row of dot indicators marks the current
 * page. selectPage rebuilds every dot, marks the chosen one and adds the row to the container
 * again. currentIndex serves as the loop counter for both indicator methods, so after any rebuild
 * it equals the page count, 4.
 */
package cn.vellanex.travel.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.fragment.Gu;
import cn.vellanex.travel.fragment.ProductTourFragment;

import java.util.ArrayList;
import java.util.List;

// 引导界面, 由四个页面组成;
public class GudioYDActivity extends FragmentActivity {

	private ProductTourFragment firstFragment;
	private ProductTourFragment secondFragment;
	private ProductTourFragment thirdFragment;
	private ArrayList<ImageView> indicatorViews;
	private LinearLayout indicatorContainer;
	private List<Fragment> fragments;
	private Fragment fourthFragment;
	private FragmentManager fragmentManager;
	private ViewPager viewPager;
	private ImageView currentIndicator;
	private TextView titleView;
	int currentIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow()
					.addFlags(
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		initViews();
		// initViews must run first because initFragments uses both viewPager and
		// indicatorContainer.
		initFragments();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		indicatorContainer = (LinearLayout) findViewById(R.id.circles);
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		firstFragment = ProductTourFragment.newInstance(R.layout.guide_fragment_tribe);
		secondFragment = ProductTourFragment.newInstance(R.layout.guide_fragment_together);
		thirdFragment = ProductTourFragment.newInstance(R.layout.guide_fragment_label);
		fourthFragment = new Gu();
	
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);
		fragments.add(fourthFragment);		
		// This must follow the four add calls, because initIndicators makes one dot per entry in
		// fragments.
		selectPage(0);
		// showIndicators empties the container first, so adding the same dots again does not give
		// them two parents.
		showIndicators(indicatorViews);

		fragmentManager = getSupportFragmentManager();
		ViewPagerAdapter guideAdapter = new ViewPagerAdapter(fragmentManager, fragments);
		viewPager.setAdapter(guideAdapter);
		viewPager.setOnPageChangeListener(new GuideePageChangeListener(
				GudioYDActivity.this));

	}
	
	//描点
	private void initIndicators() {
		// Point indicator
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels: 10 left, top and right, and 30 at the bottom.
		layoutParams.setMargins(10, 10, 10, 30);
		indicatorViews = new ArrayList<ImageView>();
		// Uses the field currentIndex as the loop variable, so it is left at 4 after this loop.
		for (currentIndex = 0; currentIndex < fragments.size(); currentIndex++) {
			ImageView iv = new ImageView(GudioYDActivity.this);
			iv.setBackgroundResource(R.drawable.yidaowite);
			iv.setLayoutParams(layoutParams);
			indicatorViews.add(iv);
		}
	}

	void selectPage(int index) {
		initIndicators();
		// 切换底部的页号
		indicatorViews.get(index).setBackgroundResource(R.drawable.yindao);
		showIndicators(indicatorViews);
	}
	//描点
	private void showIndicators(List<ImageView> indicatorViews) {
		indicatorContainer.removeAllViews();
		for (currentIndex = 0; currentIndex < indicatorViews.size(); currentIndex++) {
			indicatorContainer.addView(indicatorViews.get(currentIndex));
		}
	}
}
