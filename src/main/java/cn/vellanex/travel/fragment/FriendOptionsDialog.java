package cn.vellanex.travel.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.R;

/**
 * 长按好友弹出的操作框：删除好友、加入黑名单、取消
 */
class FriendOptionsDialog implements AdapterView.OnItemLongClickListener, View.OnClickListener {

	final HaoYou friends;
	private int position;
	private AlertDialog dialog;

	FriendOptionsDialog(HaoYou friends) {
		this.friends = friends;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		this.position = position;
		View content = View.inflate(friends, R.layout.friend_options_dialog, null);
		dialog = new AlertDialog.Builder(friends).setView(content).create();
		content.findViewById(R.id.delete_contact).setOnClickListener(new BlacklistOptionClickListener(this, position, dialog));
		content.findViewById(R.id.add_to_blacklist).setOnClickListener(this);
		content.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
		return true;
	}

	// 加入黑名单
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		friends.moveToBlacklist(friends.users.get(position).getUsername());
	}
}
