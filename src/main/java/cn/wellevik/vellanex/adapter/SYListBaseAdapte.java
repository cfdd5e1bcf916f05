/*
 * Binds a list of SYRevertite records to rows inflated from R.layout.shouye_item. The constructor
 * keeps the list and configures the shared Universal Image Loader singleton. getCount, getItem and
 * getView all read the same list field, which setList can replace. getView reuses row views
 * through a ViewHolder stored in each view's tag, styles the row by getBac, hides empty tag
 * fields, and loads the avatar into a RoundImageView, with a launcher icon as the fallback.
 */
package cn.wellevik.vellanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.vellanex.travel.entity.SYRevertite;

import com.listviewaddheader.cache.ImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.com.cctest.view.RoundImageView;

public class SYListBaseAdapte extends BaseAdapter {
	public List<SYRevertite> getList() {
		return list;
	}
	public void setList(List<SYRevertite> list) {
		this.list = list;
	}
	private ImageDownloader mImageDownloader;
	private DisplayImageOptions options;
	/**
	 * This field must be non-null, since every getCount, getItem and getView call reads it. A new
	 * list set here or through setList only shows once the owner calls notifyDataSetChanged.
	 */
	public List<SYRevertite> list;
	private Context mContext;
	// 动态布局映射
	private LayoutInflater mLayoutInflater;
	/**
	 * Holds the child views found once per inflated row, so a reused row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		private RoundImageView img_use;// 个人头像
		private TextView xq_a;// 年龄
		private TextView xq_b;// 年龄右侧属性
		private TextView xq_c;
		private TextView xq_d;
		private TextView distime;// 时间
		private TextView space;  //距离
		private TextView text; //文字
		private LinearLayout xq;
		private ImageView xqsex;	//性别
		private ImageView biao;		//标签
	} 
	/**
	 * The list is stored by reference, so later changes the caller makes to it are what the rows
	 * show.
	 */
	public SYListBaseAdapte(List<SYRevertite> list,Context adapter_context) {
		super();
		this.list = list;
		mContext=adapter_context;
		mLayoutInflater = LayoutInflater.from(mContext);
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				adapter_context.getApplicationContext()).build();
		// Configures the process-wide ImageLoader with default settings; getView calls
		// displayImage on this same instance.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are positions, so an id marks a slot rather than a record.
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;	
		//只对View加载一次并作缓存，以后直接读取缓存
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shouye_item, null);
			viewHolder=new ViewHolder();
			viewHolder.img_use=(RoundImageView) convertView.findViewById(R.id.img_use);
			viewHolder.xq_a=(TextView) convertView.findViewById(R.id.xq_a);
			viewHolder.xq_b=(TextView) convertView.findViewById(R.id.xq_b);
			viewHolder.xq_c=(TextView) convertView.findViewById(R.id.xq_c);
			viewHolder.xq_d=(TextView) convertView.findViewById(R.id.xq_d);
			viewHolder.distime=(TextView) convertView.findViewById(R.id.distime);
			viewHolder.space=(TextView) convertView.findViewById(R.id.space);
			viewHolder.text=(TextView) convertView.findViewById(R.id.text);
			viewHolder.xq=(LinearLayout) convertView.findViewById(R.id.xq);
			viewHolder.xqsex=(ImageView) convertView.findViewById(R.id.xqsex);
			viewHolder.biao=(ImageView) convertView.findViewById(R.id.biao);
			// Saving the holder as the tag is what lets the else branch recover it when a reused
			// row comes back.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SYRevertite item=list.get(arg0);
		// Every style is set in both branches because a reused row keeps what the previous item
		// applied. getBac must be non-null. Exactly "0" selects #37C7E6 with circular_aa, nan2 and
		// biaoqian_nan. Any other value, such as "1" or "", selects #FFB0DC with circular_a, nv2
		// and biaoqian_nv.
		if (item.getBac().equals("0")) {
			viewHolder.xq_a.setTextColor(Color.parseColor("#37C7E6"));
			viewHolder.xq_b.setBackgroundResource(R.drawable.circular_aa);
			viewHolder.xq_b.setTextColor(Color.parseColor("#37C7E6"));
			viewHolder.xq_c.setBackgroundResource(R.drawable.circular_aa);
			viewHolder.xq_c.setTextColor(Color.parseColor("#37C7E6"));
			viewHolder.xq_d.setBackgroundResource(R.drawable.circular_aa);
			viewHolder.xq_d.setTextColor(Color.parseColor("#37C7E6"));
			viewHolder.xqsex.setBackgroundResource(R.drawable.nan2);
			viewHolder.biao.setBackgroundResource(R.drawable.biaoqian_nan);
		}else {
			viewHolder.xq_a.setTextColor(Color.parseColor("#FFB0DC"));
			viewHolder.xq_b.setBackgroundResource(R.drawable.circular_a);
			viewHolder.xq_b.setTextColor(Color.parseColor("#FFB0DC"));
			viewHolder.xq_c.setBackgroundResource(R.drawable.circular_a);
			viewHolder.xq_c.setTextColor(Color.parseColor("#FFB0DC"));
			viewHolder.xq_d.setBackgroundResource(R.drawable.circular_a);
			viewHolder.xq_d.setTextColor(Color.parseColor("#FFB0DC"));
			viewHolder.xqsex.setBackgroundResource(R.drawable.nv2);
			viewHolder.biao.setBackgroundResource(R.drawable.biaoqian_nv);
		}
		
		viewHolder.distime.setText(item.getDistime());
		viewHolder.space.setText(item.getSpace());
		viewHolder.xq_a.setText(item.getAge());
		// Item fields xq_a, xq_b and xq_c feed views xq_b, xq_c and xq_d, one step along, and each
		// getter must return non-null. Resetting VISIBLE in the else branch lets a row reused from
		// an item with an empty field show text again.
		if (item.getXq_a().equals("")) {
			viewHolder.xq_b.setVisibility(View.GONE);
		}else {
			viewHolder.xq_b.setVisibility(View.VISIBLE);
			viewHolder.xq_b.setText(item.getXq_a());
		}
		if (item.getXq_b().equals("")) {
			viewHolder.xq_c.setVisibility(View.GONE);
		}else {
			viewHolder.xq_c.setVisibility(View.VISIBLE);
			viewHolder.xq_c.setText(item.getXq_b());
		}
		if (item.getXq_c().equals("")) {
			viewHolder.xq_d.setVisibility(View.GONE);
		}else {
			viewHolder.xq_d.setVisibility(View.VISIBLE);
			viewHolder.xq_d.setText(item.getXq_c());
		}
		viewHolder.text.setText(item.getName());
		// A null or empty string skips loading; otherwise the URL is fetched asynchronously into
		// img_use.
		if(item.getImg()!= null && !(item.getImg().equals(""))){
			ImageLoader.getInstance().displayImage(item.getImg(), viewHolder.img_use);
		}else {
			// Cancelling first stops a load still pending for this view's earlier row from later
			// covering the placeholder set next.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.img_use);
			viewHolder.img_use.setImageResource(R.drawable.ic_launcher);
		}
		return convertView;
	}
	/**
	 * Stores the result in options; the displayImage calls in getView pass no options, so they use
	 * the loader's configured defaults.
	 */
	private void imageOptionsInit() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ic_launcher)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ic_launcher) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				// 设置图片以如何的编码方式显示
				.resetViewBeforeLoading(true)// 否刷新之前重置图像
				.displayer(
						new RoundedBitmapDisplayer(20)) // 是否设置为圆角，弧度为多少
				.displayer(new FadeInBitmapDisplayer(100))// 是否图片加载好后渐入的动画时间
				.build(); // 构建完成
	}

}
