package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.CountedItem;

import java.util.List;

/**
 * 热门标签网格: 每项一张标签图
 */
public class ImageGridAdapter extends BaseAdapter {
	private List<CountedItem> list;
	private Context context;

	public ImageGridAdapter(List<CountedItem> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wo_gv_image, null);
			convertView.findViewById(R.id.name).setVisibility(View.GONE);
		}
		((ImageView) convertView.findViewById(R.id.image)).setImageResource(list.get(position).getImage());
		return convertView;
	}
}
