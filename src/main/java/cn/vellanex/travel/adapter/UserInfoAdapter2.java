package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ContentItem;

import java.util.List;

/**
 * 评论我的消息: 同 UserInfoAdapter, 另显示评论内容(address)
 */
public class UserInfoAdapter2 extends UserInfoAdapter {

	public UserInfoAdapter2(List<ContentItem> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.content)).setText(list.get(position).getAddress());
		return view;
	}
}
