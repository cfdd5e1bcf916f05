package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ContentItem;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 赞我的消息: 头像(name)、昵称(phone)、时间(content)
 */
public class UserInfoAdapter extends BaseAdapter {
	final List<ContentItem> list;
	final Context context;

	public UserInfoAdapter(List<ContentItem> list, Context context) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.aa_tuisong_item, null);
		}
		ContentItem item = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.image);
		if (item.getName().isEmpty()) {
			avatar.setImageResource(R.drawable.morentouxiang);
		} else {
			Picasso.with(context).load(item.getName()).placeholder(R.drawable.morentouxiang).resize(90, 90).into(avatar);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(item.getPhone());
		((TextView) convertView.findViewById(R.id.time)).setText(item.getContent());
		return convertView;
	}
}
