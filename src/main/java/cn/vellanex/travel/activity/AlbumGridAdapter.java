package cn.vellanex.travel.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import cn.vellanex.travel.R;

class AlbumGridAdapter extends BaseAdapter {
	final Context context;
	final List<String> urls;

	AlbumGridAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wo_gv_image, parent, false);
		}
		Picasso.with(context).load(urls.get(position)).placeholder(R.drawable.morentouxiang)
				.into((ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
