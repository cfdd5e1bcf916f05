package cn.vellanex.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.UserInfo;

/**
 * Cards of my topics: name holds the image URL, email the title and province the introduction.
 */
public class PersonCardAdapter extends BaseAdapter {

	final Context context;
	final List<UserInfo> items;

	public PersonCardAdapter(Context context, List<UserInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.card_item, parent, false);
		}
		UserInfo item = items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		if (TextUtils.isEmpty(item.getName())) {
			image.setImageResource(R.drawable.morentouxiang);
		} else {
			Picasso.with(context).load(item.getName()).placeholder(R.drawable.morentouxiang).into(image);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(item.getEmail());
		((TextView) convertView.findViewById(R.id.content)).setText(item.getProvince());
		return convertView;
	}
}
