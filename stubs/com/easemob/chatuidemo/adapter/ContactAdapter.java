// Stands in for the chat demo's contact list adapter (not served): one row per contact with its nickname, else its user name.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public class ContactAdapter extends ArrayAdapter<User> {
	public ContactAdapter(Context context, int res, List<User> users) {
		super(context, 0, users);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		User u = getItem(position);
		tv.setPadding(24, 24, 24, 24);
		tv.setText(u.getNick() != null ? u.getNick() : u.getUsername());
		return tv;
	}
}
