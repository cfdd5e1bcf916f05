// Stand-in for the copied king.photo GalleryActivity: pages through Bimp's pictures from extra "ID".
package com.king.photo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.squareup.picasso.Picasso;

import java.io.File;

public class GalleryActivity extends Activity {
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(this);
		title.setPadding(24, 24, 24, 24);
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(title);
		final int side = getResources().getDisplayMetrics().widthPixels;
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return Bimp.tempSelectBitmap.size();
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				ImageView v = new ImageView(GalleryActivity.this);
				Picasso.with(GalleryActivity.this).load(new File(Bimp.tempSelectBitmap.get(position).imagePath))
						.resize(side, side).centerInside().into(v);
				container.addView(v);
				return v;
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				showTitle(position);
			}
		});
		root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(root);
		int start = getIntent().getIntExtra("ID", 0);
		pager.setCurrentItem(start);
		showTitle(start);
	}

	private void showTitle(int position) {
		title.setText("返回    " + (position + 1) + "/" + Bimp.tempSelectBitmap.size());
	}
}
