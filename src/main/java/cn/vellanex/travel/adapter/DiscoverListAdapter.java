package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.UserInfo;

import java.util.List;

/**
 * 结伴/话题列表: 出发地(email) → 目的地(nickname), 简介(province), 时间(district)
 */
public class DiscoverListAdapter extends BaseAdapter {
	private Context context;
	private List<UserInfo> items;

	public DiscoverListAdapter(Context context, List<UserInfo> items) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.discover_list_item, null);
		}
		UserInfo item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_route)).setText(item.getEmail() + " → " + item.getNickname());
		((TextView) convertView.findViewById(R.id.tv_introduce)).setText(item.getProvince());
		((TextView) convertView.findViewById(R.id.tv_times)).setText(item.getDistrict());
		return convertView;
	}
}
