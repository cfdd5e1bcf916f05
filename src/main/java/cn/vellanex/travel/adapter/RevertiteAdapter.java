package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.Revertite;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.com.cctest.view.RoundImageView;

/**
 * 展示视图（首页）
 * 
 */
public class RevertiteAdapter extends BaseAdapter {
	/**
	 * Public list. Callers that change it must notify the adapter so getCount and getView stay in
	 * step.
	 */
	public List<Revertite> list;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private DisplayImageOptions options;

	public RevertiteAdapter(List<Revertite> list, Context context) {
		super();
		this.list = list;
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(context);
		// 开源图片加载框架
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext.getApplicationContext()).build();
		// Initializes the singleton image loader that getView uses through getInstance().
		ImageLoader.getInstance().init(config);
	}

	@Override
	public int getCount() {
		// list must be non-null. Unlike the other adapters here, there is no null guard.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.shouye_item, null);
			holder = new ViewHolder();
			holder.img_use = (RoundImageView) convertView
					.findViewById(R.id.img_use);
			holder.xq_a = (TextView) convertView.findViewById(R.id.xq_a);
			holder.xq_b = (TextView) convertView.findViewById(R.id.xq_b);
			holder.xq_c = (TextView) convertView.findViewById(R.id.xq_c);
			holder.xq_d = (TextView) convertView.findViewById(R.id.xq_d);

			holder.distime = (TextView) convertView.findViewById(R.id.distime);
			holder.space = (TextView) convertView.findViewById(R.id.space);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.xq = (LinearLayout) convertView.findViewById(R.id.xq);
			holder.xqsex =(ImageView)convertView.findViewById(R.id.xqsex);
			holder.biao = (ImageView)convertView.findViewById(R.id.biao);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Revertite data = list.get(position);
		// getBac() must be non-null. "0" selects one drawable set, and any other value selects the
		// other.
		if (data.getBac().equals("0")) {
			holder.xq_b.setBackgroundResource(R.drawable.circular_aa);
			holder.xq_c.setBackgroundResource(R.drawable.circular_aa);
			holder.xq_d.setBackgroundResource(R.drawable.circular_aa);
			holder.xqsex.setBackgroundResource(R.drawable.nan2);
			holder.biao.setBackgroundResource(R.drawable.biaoqian_nan);
		}else{
			holder.xq_b.setBackgroundResource(R.drawable.circular_a);
			holder.xq_c.setBackgroundResource(R.drawable.circular_a);
			holder.xq_d.setBackgroundResource(R.drawable.circular_a);
			holder.xqsex.setBackgroundResource(R.drawable.nv2);
			holder.biao.setBackgroundResource(R.drawable.biaoqian_nv);
		}
		holder.distime.setText(data.getDistime());
		holder.space.setText(data.getSpace());
		holder.xq_a.setText(data.getAge());

		// Interest values are shifted by one view: getXq_a goes to view xq_b, and so on to xq_d,
		// because view xq_a shows the age. An empty value hides its view and a null one throws.
		// Visibility is set in both branches so recycled rows don't keep stale tags.
		if (data.getXq_a().equals("")) {
			holder.xq_b.setVisibility(View.GONE);
		} else {
			holder.xq_b.setVisibility(View.VISIBLE);
			holder.xq_b.setText(data.getXq_a());
		}
		if (data.getXq_b().equals("")) {
			holder.xq_c.setVisibility(View.GONE);
		} else {
			holder.xq_c.setVisibility(View.VISIBLE);
			holder.xq_c.setText(data.getXq_b());
		}
		if (data.getXq_c().equals("")) {
			holder.xq_d.setVisibility(View.GONE);
		} else {
			holder.xq_d.setVisibility(View.VISIBLE);
			holder.xq_d.setText(data.getXq_c());
		}

		holder.text.setText(data.getName());
		// A null or empty avatar URL skips loading, and img_use shows the default image.
		if (data.getImg() != null && !data.getImg().equals("")) {
			ImageLoader.getInstance().displayImage(data.getImg(),
					holder.img_use);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.img_use);
			holder.img_use.setImageResource(R.drawable.ic_launcher);
		}
		return convertView;
	}

	/***
	 * 图片加载框架参数设置
	 **/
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

	/********************* 定义布局类 **********************/
	class ViewHolder {
		/**
		 * Views are looked up once per inflated row and then reused through the tag.
		 */
		private RoundImageView img_use;// 头像
		private TextView xq_a;// 年龄
		private TextView xq_b;// 兴趣
		private TextView xq_c;// 兴趣
		private TextView xq_d;// 兴趣
		private TextView distime;// 发布时间
		private TextView space;// 距离
		private TextView text;// 名称
		private LinearLayout xq;
		private ImageView xqsex;//性别
		private ImageView biao;//兴趣标签
	}

}
