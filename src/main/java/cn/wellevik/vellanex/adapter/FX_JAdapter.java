/*
 * Binds each FX_JieBanBean in the list to a data_item row, and opens the ShowImage activity when
 * one of a row's photos is tapped. getView inflates a row once, caches its child views in a
 * ViewHolder tag, restyles the row by the bean's sex value, then fills the text fields, the avatar
 * and up to four photos. The avatar is loaded through the ImageLoader singleton that the
 * constructor initialises, while the photos go through the adapter's own BitmapUtils. Each photo's
 * click listener keeps only the row position and slot number, and startShowImage rebuilds the URL
 * list from the list when the photo is tapped.
 */
package cn.wellevik.vellanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.activity.ShowImage;
import cn.wellevik.vellanex.entity.FX_JieBanBean;
import cn.wellevik.vellanex.utils.StringUtil;

import com.lidroid.xutils.BitmapUtils;
import com.listviewaddheader.cache.ImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.com.cctest.view.RoundImageView;

public class FX_JAdapter extends BaseAdapter {
	private Context context;
	private List<FX_JieBanBean> list;
	/**
	 * Holds the row currently being bound and is overwritten on every getView call, so the click
	 * listeners pass position and read list.get(position) instead of this field.
	 */
	private FX_JieBanBean bean;
	private ImageDownloader mImageDownloader;
	/**
	 * Set only by imageOptionsInit.
	 */
	private DisplayImageOptions options;
	/**
	 * Loads the four photo slots, separately from the ImageLoader used for the avatar.
	 */
	private BitmapUtils bUtils;

	public FX_JAdapter(Context context, List<FX_JieBanBean> list) {
		super();
		this.context = context;
		this.list = list;
		bUtils = new BitmapUtils(context);
		// 开源图片加载框架
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context.getApplicationContext()).build();
		// Initialises the process-wide ImageLoader with default settings from the application
		// context; getView calls displayImage on this singleton. The library ignores a second
		// init, so building another adapter keeps the first configuration.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of throwing.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// No recycled row: inflate data_item and look up every child view once, then attach the
		// holder as the tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.bac = (RelativeLayout) convertView.findViewById(R.id.bac);
			holder.age = (TextView) convertView.findViewById(R.id.age);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.comment = (TextView) convertView.findViewById(R.id.tv_liyan);
			holder.accede = (TextView) convertView.findViewById(R.id.tv_haoyou);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.lable = (TextView) convertView.findViewById(R.id.lable);
			holder.lable1 = (TextView) convertView.findViewById(R.id.lable1);
			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.foot = (TextView) convertView.findViewById(R.id.foot);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.num = (TextView) convertView.findViewById(R.id.num);
			holder.image = (RoundImageView) convertView
					.findViewById(R.id.image);
			holder.sex =(ImageView)convertView.findViewById(R.id.sex);
			holder.ima =(ImageView)convertView.findViewById(R.id.ima);
			holder.ima1 =(ImageView)convertView.findViewById(R.id.ima1);
			holder.ima2 =(ImageView)convertView.findViewById(R.id.ima2);
			holder.ima3 =(ImageView)convertView.findViewById(R.id.ima3);
			holder.pic = (LinearLayout) convertView.findViewById(R.id.pic);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getSex must be non-null for this row, since equals is called on it directly below.
		bean = list.get(position);
		// Sex "0" selects the nan2 icon, the circular_aa backgrounds and the first accent colour
		// for age, lable, lable1 and city. Any other value selects nv2, circular_a and the second
		// colour. Both branches set the same views, so a recycled row never carries over the
		// previous row's styling.
		if (bean.getSex().equals("0")) {
			holder.age.setTextColor(Color.parseColor("#37C7E6"));
			holder.lable.setBackgroundResource(R.drawable.circular_aa);
			holder.lable.setTextColor(Color.parseColor("#37C7E6"));
			holder.lable1.setBackgroundResource(R.drawable.circular_aa);
			holder.lable1.setTextColor(Color.parseColor("#37C7E6"));
			holder.city.setBackgroundResource(R.drawable.circular_aa);
			holder.city.setTextColor(Color.parseColor("#37C7E6"));
			holder.sex.setBackgroundResource(R.drawable.nan2);
		} else {
			holder.age.setTextColor(Color.parseColor("#FFB0DC"));
			holder.lable.setBackgroundResource(R.drawable.circular_a);
			holder.lable.setTextColor(Color.parseColor("#FFB0DC"));
			holder.lable1.setBackgroundResource(R.drawable.circular_a);
			holder.lable1.setTextColor(Color.parseColor("#FFB0DC"));
			holder.city.setBackgroundResource(R.drawable.circular_a);
			holder.city.setTextColor(Color.parseColor("#FFB0DC"));
			holder.sex.setBackgroundResource(R.drawable.nv2);
		}
		holder.name.setText(bean.getName());
		holder.age.setText(bean.getAge());
		holder.time.setText(bean.getTime());
		// When lable, city or biao is blank the view's text is not touched, so it keeps whatever
		// it held before (the layout default or an earlier binding of this recycled row).
		if (!StringUtil.isBlank(bean.getLable())) {
			holder.lable.setText(bean.getLable());
		}
		if (!StringUtil.isBlank(bean.getCity())) {
			holder.city.setText(bean.getCity());
		}
		if (!StringUtil.isBlank(bean.getBiao())) {
			holder.lable1.setText(bean.getBiao());
		
		}

		holder.foot.setText(bean.getFoot());
		holder.content.setText(bean.getContent());
		holder.num.setText(bean.getLooked());
		holder.comment.setText(bean.getMessage());
		holder.accede.setText(bean.getNum());
		holder.title.setText(bean.getTitle());
		holder.address.setText(bean.getAddress());
		ImageLoader imageLoader = ImageLoader.getInstance();
		// A null image URL skips the load, and the avatar view keeps its current content.
		if (bean.getImage() != null) {

			imageLoader.displayImage(bean.getImage(), holder.image);
		}
		
		// Each of the four photo slots is shown only when its URL is non-empty. It then gets a
		// listener that opens the viewer at that slot (1 to 4); otherwise it is set to GONE, which
		// also clears a photo a recycled row showed before.
		if (!TextUtils.isEmpty(bean.getIma()) && bean.getIma() != null) {
			holder.ima.setVisibility(View.VISIBLE);
			holder.ima.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startShowImage(position, 1);
				}
			});
			bUtils.display(holder.ima, bean.getIma());
		}else {
			holder.ima.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getIma1())){
			holder.ima1.setVisibility(View.VISIBLE);
			holder.ima1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startShowImage(position, 2);
				}
			});
			bUtils.display(holder.ima1, bean.getIma1());
		}else {
			holder.ima1.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getIma2())){
			holder.ima2.setVisibility(View.VISIBLE);
			holder.ima2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startShowImage(position, 3);
				}
			});
			bUtils.display(holder.ima2, bean.getIma2());
		}else {
			holder.ima2.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getIma3())){
			holder.ima3.setVisibility(View.VISIBLE);
			holder.ima3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startShowImage(position, 4);
				}
			});
			bUtils.display(holder.ima3, bean.getIma3());
		}else {
			holder.ima3.setVisibility(View.GONE);
		}
		if(bean.getSex()!=null){
			imageLoader.displayImage(bean.getSex(), holder.sex);
		}

		return convertView;
	}

	/**
	 * Per-row cache of child views, stored as the row's tag so recycled rows skip the lookups.
	 */
	class ViewHolder {

		private TextView name;
		private TextView age;
		private TextView lable;
		private TextView lable1;
		private TextView address;
		private TextView city;
		private TextView time;
		private TextView title;
		private TextView foot;
		private TextView content;
		private RoundImageView image;
		private TextView num;
		private TextView comment;
		private TextView accede;
		private ImageView sex;
		private ImageView ima;
		private ImageView ima1;
		private ImageView ima2;
		private ImageView ima3;
		private RelativeLayout bac;
		private LinearLayout pic;

	}

	/**
	 * ic_launcher is shown while loading, for an empty URI and on failure, with memory and disc
	 * caching, EXIF orientation and exact stretched scaling. The builder keeps only the last
	 * displayer, so the 100 ms fade-in replaces the rounded-corner displayer.
	 */
	private void imageOptionsInit() {
		options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showImageOnLoading(R.drawable.ic_launcher)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.ic_launcher)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.ic_launcher)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(true)
				// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.considerExifParams(true)
				// 设置图片以如何的编码方式显示
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				// 加载前重置视图
				.resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(20))// 是否设置为圆角，弧度为多少
				.displayer(new FadeInBitmapDisplayer(100))// 是否图片加载好后渐入的动画时间
				.build();// 构建完成
	}

	/**
	 * 启动图片浏览器
	 * 
	 * @param position
	 *            当前点击的Item项
	 * @param currentImaId
	 *            当前点击的图片
	 */
	private void startShowImage(int position, int currentImaId) {

		// The URLs are read from the list when the photo is tapped, so they reflect the bean at
		// that position now, not when the row was bound.
		ArrayList<String> showImageUrls = new ArrayList<String>();
		Intent intent = new Intent(context, ShowImage.class);
		// current becomes the clicked slot's index among the non-empty slots, and empty slots are
		// skipped so later slots move down. Example: ima empty, ima1 and ima2 set, tap on slot 3
		// (ima2). ima1 is added at index 0, current is set to 1 just before ima2 is added at index
		// 1, and 2 is sent. If the tapped slot is empty by now, current stays 0.
		int current = 0;

		if (!TextUtils.isEmpty(list.get(position).getIma())) {
			if (currentImaId == 1) current = showImageUrls.size();
			showImageUrls.add(list.get(position).getIma());
		}
		if (!TextUtils.isEmpty(list.get(position).getIma1())) {
			if (currentImaId == 2) current = showImageUrls.size();
			showImageUrls.add(list.get(position).getIma1());
		}
		if (!TextUtils.isEmpty(list.get(position).getIma2())) {
			if (currentImaId == 3) current = showImageUrls.size();
			showImageUrls.add(list.get(position).getIma2());
		}

		if (!TextUtils.isEmpty(list.get(position).getIma3())) {
			if (currentImaId == 4) current = showImageUrls.size();
			showImageUrls.add(list.get(position).getIma3());
		}

		// ShowImage receives the URL list under "urls" and the clicked photo's 1-based position in
		// that list under "current". These keys must stay in step with what it reads.
		intent.putStringArrayListExtra("urls",showImageUrls);
		intent.putExtra("current", current + 1);
		// Launches ShowImage from the adapter's context.
		context.startActivity(intent);
	}

}
