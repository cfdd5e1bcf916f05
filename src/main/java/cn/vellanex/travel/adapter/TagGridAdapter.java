package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.TagItem;

import java.util.List;

/**
 * Grid adapter over TagItem items. Each cell shows the item's name, and its state picks the cell's
 * background.
 */
public class TagGridAdapter extends BaseAdapter {

	private List<TagItem> stu;// 填充数据的list
	private Context context;
	public int selectIndex;

	public TagGridAdapter(List<TagItem> map, Context context) {
		// 构造函数
		this.stu = map;
		this.context = context;
	}

	@Override
	public int getCount() { // 返回数量
		// A null or empty list gives zero cells, so getView is never asked for a row of a null
		// list.
		return stu == null || stu.size() <= 0 ? 0 : stu.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Houdle houdle;
		// Inflate and look up child views only for a new cell. Recycled cells bring their cached
		// holder in the tag.
		if (convertView == null) {

			houdle = new Houdle();
			// 获得容器
			convertView = LayoutInflater.from(context).inflate(
					R.layout.wo_gv_image_gxbq, null);
			// 初始化组件
			houdle.tv_xingqubiaoqian = (TextView) convertView
					.findViewById(R.id.tv_xingqubiaoqian);
			houdle.img = (ImageView) convertView.findViewById(R.id.image);

			// 给容器设置标签
			convertView.setTag(houdle);
		} else {
			// 获得容器标签
			houdle = (Houdle) convertView.getTag();
		}
		TagItem bean = stu.get(position);
		// 设置显示的文字
		houdle.tv_xingqubiaoqian.setText(bean.getName());
		// Only states 0 and 1 set a background. Any other state leaves the background the recycled cell
		// already had.
		if (bean.getState() == 0) {
			houdle.img.setBackgroundResource(R.drawable.shape_biaoqian);
		} else if (bean.getState() == 1) {
			houdle.img
					.setBackgroundResource(R.drawable.shape_biaoqian_tianchongse);

		}

		// 返回已经填充好的容器
		return convertView;
	}

	// 内部类
	public class Houdle {

		private TextView tv_xingqubiaoqian;
		private ImageView img;
	}

}
