package cn.vellanex.travel.activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final ShowImage activity;

	ImageClickListener(ShowImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
