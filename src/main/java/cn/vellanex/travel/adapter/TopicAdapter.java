package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.UserInfo;

/**
 * My tribes: the card of PersonCardAdapter plus the join date (district) and the topic count (city).
 */
public class TopicAdapter extends PersonCardAdapter {

	public TopicAdapter(Context context, List<UserInfo> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.time)).setText(items.get(position).getDistrict());
		((TextView) view.findViewById(R.id.num)).setText(items.get(position).getCity());
		return view;
	}
}
