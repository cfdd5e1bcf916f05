/*
 * Shows a grid with one cell per entry of img. getView inflates a wo_gv_image layout only when no
 * recycled cell is passed in, and stores its views in a Houdle set as the cell's tag. It then sets
 * the cell's image from the drawable resource id at that position.
 */
package cn.vellanex.travel.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;

/**
 * Static grid of icons, one per entry of img.
 */
public class ImageGridAdapter extends BaseAdapter {

	/**
	 * Drawable resource ids, one per cell; its length is the cell count, so it must not be null.
	 */
	private Integer[] img;
	private Context context;

	public ImageGridAdapter(Integer[] img, Context context) {
		super();
		this.img = img;
		this.context = context;
	}

	@Override
	public int getCount() {
		return img.length;
	}

	@Override
	public Object getItem(int position) {

		// The position itself serves as both the item and its id, because no other per-cell data
		// is kept.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Houdle houdle;
		// A null convertView means there is no recycled cell, so one is inflated and its views are
		// looked up once; recycled cells reuse the Houdle from their tag.
		if (convertView == null) {

			houdle = new Houdle();
			// 获得容器
			convertView = LayoutInflater.from(context).inflate(
					R.layout.wo_gv_image, null);
			// 初始化组件
			houdle.image = (ImageView) convertView.findViewById(R.id.image);
			houdle.name = (TextView) convertView.findViewById(R.id.name);
			// 给容器设置标签
			convertView.setTag(houdle);
		} else {
			// 获得容器标签
			houdle = (Houdle) convertView.getTag();
		}
		// 设置图片资源
		houdle.image.setImageResource(img[position]);

		// 返回已经填充好的容器
		return convertView;
	}

	// 内部类
	public class Houdle {
		private ImageView image;
		private TextView name;

	}

}
