/*
 * Opens AddFriendActivity for the tapped member and passes that member's user id.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final FJ_ChengYuan activity;
	FriendItemClickListener(FJ_ChengYuan a) { this.activity = a; }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, AddFriendActivity.class);
		// The position is shifted down by one to index items, so position 3 reads items[2];
		// position 0 has no matching item.
		intent.putExtra("userid", activity.items.get(arg2 - 1).getUserId());
		intent.putExtra("boo", "这什么东西.....");
		activity.startActivity(intent);
	}
}
