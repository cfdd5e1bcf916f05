/*
 * Handles taps on the photo grid: the cell just past the selected bitmaps opens the add-photo
 * popup, and any other cell opens GalleryActivity on that photo.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	final BuluoFajieban activity;
	PhotoGridItemClickListener(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With 3 photos selected, cells 0 to 2 are photos and position 3 is the add cell.
		if (position == Bimp.tempSelectBitmap.size()) {
			activity.popupLayout.startAnimation(
					AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
			activity.popupWindow.showAtLocation(
					activity.pictureUpView, Gravity.BOTTOM, 0, 0);
		} else {
			Intent intent = new Intent(activity, GalleryActivity.class);
			AppState.index = 0;
			// The gallery receives the tapped index as ID and the string "1" as position.
			intent.putExtra("ID", position);
			intent.putExtra("position", "1");
			activity.startActivity(intent);
		}
	}
}
