package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ShopInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 横向列表: 部落图片和名称
 */
public class ImageTextAdapter extends BaseAdapter {
	private Context context;
	private List<ShopInfo> list;

	public ImageTextAdapter(Context context, List<ShopInfo> list) {
		this.context = context;
		this.list = list;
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
		}
		ImageLoader.getInstance().displayImage(list.get(position).getKind(), (ImageView) convertView.findViewById(R.id.image));
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		return convertView;
	}
}
