package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import cn.vellanex.travel.R;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

/**
 * Item click listener for the photo grid.
 * Clicking the cell after the last photo opens the photo popup;
 * clicking an existing photo opens the gallery viewer.
 */
class PhotoGridItemClickListener2 implements AdapterView.OnItemClickListener {
    private final FJ_FaJieBan activity;

    PhotoGridItemClickListener2(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid has one extra cell after the selected photos. With 3 photos, positions 0 to 2
        // are photos and position 3 is the extra cell.
        if (position == Bimp.tempSelectBitmap.size()) {
            // "+" cell clicked - open image picker popup
            activity.popupLayout.startAnimation(
                    AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
            activity.photoPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        } else {
            // Open existing photo in gallery
            Intent intent = new Intent(activity, GalleryActivity.class);
            // "ID" carries the zero-based photo index as an int, while "position" is sent as the
            // string "1".
            intent.putExtra("ID", position);
            intent.putExtra("position", "1");
            activity.startActivity(intent);
        }
    }
}
