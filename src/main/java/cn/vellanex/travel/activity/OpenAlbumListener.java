/*
 * Opens the photo album from BuluoFajieban, then closes the popup and finishes this activity.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.StringUtils;

import com.king.photo.activity.AlbumActivity;

class OpenAlbumListener implements View.OnClickListener {
	final BuluoFajieban activity;
	OpenAlbumListener(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		// The tags are cleared first so earlier entries don't linger; the title goes in before the
		// content, and each only if it is non-empty after trimming.
		AppState.selectedTags.clear();
		if (!StringUtils.isEmpty(activity.titleEdit.getText().toString().trim())) {
			AppState.selectedTags.add(activity.titleEdit.getText().toString().trim());
		}
		if (!StringUtils.isEmpty(activity.contentEdit.getText().toString().trim())) {
			AppState.selectedTags.add(activity.contentEdit.getText().toString().trim());
		}
		Intent intent = new Intent(activity, AlbumActivity.class);
		AppState.index = 0;
		activity.startActivity(intent);
		activity.overridePendingTransition(
				R.anim.activity_translate_in, R.anim.activity_translate_out);
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
		// The activity is finished here rather than kept behind the album.
		activity.finish();
	}
}
