/*
 * Shows the images named by the "urls" extra in a swipeable pager, starting at the 1-based
 * "current" page, and keeps a "position/total" title in step while swiping. Tapping the pager, an
 * image or the back area closes the screen. The download control and the offline check each only
 * show a toast.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.utils.NetUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShowImage extends Activity {
	private ArrayList<String> urls;
	private MyPagerAdapter adapter;
	private TextView textView;
	private int currentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_show_image);
		urls = getIntent().getStringArrayListExtra("urls");// ArrayList集合的名字
		// current is 1-based with a default of 1; initData subtracts one, so current 3 of 5 URLs
		// opens page index 2 and the title reads "3/5".
		currentId = getIntent().getIntExtra("current", 1);
		initView();
		initData();
		isInt();
	}

	private ViewPager pager;
	private TextView tv_dowm;// 下载图片

	@SuppressWarnings("deprecation")
	private void initView() {
		textView = (TextView) this.findViewById(R.id.tv_title);
		pager = (ViewPager) this.findViewById(R.id.vp_image);
		tv_dowm = (TextView) this.findViewById(R.id.tv_down);
		adapter = new MyPagerAdapter();

		RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		pager.setOnClickListener(MyOnClickListener);
		rl_back.setOnClickListener(MyOnClickListener);
		tv_dowm.setOnClickListener(DownOnClickListener);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Updates during scrolling rather than on selection, so the title tracks the page
				// position reported while dragging.
				textView.setText(position + 1 + "/" + urls.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	View.OnClickListener MyOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void initData() {
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentId - 1);
		textView.setText(currentId + "/" + urls.size());

	}
	/**
	 * Reads the current page and the external storage path, then shows a toast.
	 */
	View.OnClickListener DownOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int currentItem = pager.getCurrentItem();
			String path = Environment.getExternalStorageDirectory().getPath();
			Toast.makeText(ShowImage.this, "你点击了下载", Toast.LENGTH_SHORT).show();
		}

	};

	/**
	 * Compares the connection state string with NetState.NET_NO and warns with a toast only when
	 * there is no network.
	 */
	private void isInt() {
		NetUtil jce = new NetUtil();
		String b = jce.isConnected(ShowImage.this);
		if (NetUtil.NetState.NET_NO.equals(b)) {

			String path = Environment.getExternalStorageDirectory() + "/" + "download_image" + "/";
			Toast.makeText(ShowImage.this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * One page per URL; each page is a fresh ImageView filled by Picasso that also closes the
	 * screen on tap. instantiateItem returns the view itself, so isViewFromObject can compare by
	 * identity and destroyItem can remove the object directly.
	 */
	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setOnClickListener(MyOnClickListener);

			Picasso.with(ShowImage.this).load(urls.get(position)).into(imageView);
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
