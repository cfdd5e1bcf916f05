/*
 * Handles the popup menu for a friend: jubao stores the friend id in AppState.userHobby and opens
 * SZFanKuiActivity with extra bs set to "1", while quxiao only shows a cancel toast.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

class FriendMenuItemClickListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    FriendMenuItemClickListener(Activity ma, String friendId) {
		this.activity = ma;
		this.friendId = friendId;
	}

	final Activity activity;
	final String friendId;

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.jubao : {
				AppState.userHobby = friendId;
				Intent intent = new Intent(activity, SZFanKuiActivity.class).putExtra("bs", "1");
				activity.startActivity(intent);
				break;
			}
			case R.id.quxiao : {
				Toast.makeText(activity, "已取消", Toast.LENGTH_LONG).show();
			}
		}
		// Returns false for either item, reporting the click as not consumed.
		return false;
	}
}
