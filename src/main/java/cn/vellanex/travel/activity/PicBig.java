package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: "pic" 为逗号分隔的图片地址, 左右滑动切换, 点击图片返回
 */
public class PicBig extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	List<String> urls = new ArrayList<String>();
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_big);
		String pic = getIntent().getStringExtra("pic");
		for (String url : pic == null ? new String[0] : pic.split(",")) {
			if (!url.isEmpty()) {
				urls.add(url);
			}
		}
		titleText = (TextView) findViewById(R.id.tv_title);
		ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
		pager.setAdapter(new PicPagerAdapter());
		pager.addOnPageChangeListener(this);
		onPageSelected(0);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onPageSelected(int position) {
		titleText.setText(urls.isEmpty() ? "" : position + 1 + "/" + urls.size());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	class PicPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(PicBig.this);
			imageView.setOnClickListener(PicBig.this);
			Picasso.with(PicBig.this).load(urls.get(position)).error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).into(imageView);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
