/*
 * Opens ShouYe_DaTa for the tapped search result, passing its user id and boo set to "4", and
 * keeps the tapped Revertite in currentFriend. The position indexes friends directly, so the list
 * must match the adapter's rows.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.Revertite;

class SearchResultClickListener implements AdapterView.OnItemClickListener {

    SearchResultClickListener(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
		Intent intent = new Intent(activity, ShouYe_DaTa.class);
		activity.currentFriend = (Revertite) activity.friends.get(position);
		intent.putExtra("userid", activity.currentFriend.getUserid());
		intent.putExtra("boo", "4");
		activity.startActivity(intent);
	}
}
