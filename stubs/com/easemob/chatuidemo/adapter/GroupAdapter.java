// Stands in for the chat demo's group list adapter (not served): one row per group with its name.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMGroup;

import java.util.List;

public class GroupAdapter extends ArrayAdapter<EMGroup> {
	public GroupAdapter(Context context, int res, List<EMGroup> groups) {
		super(context, 0, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		tv.setPadding(24, 24, 24, 24);
		tv.setText(getItem(position).getGroupName());
		return tv;
	}
}
