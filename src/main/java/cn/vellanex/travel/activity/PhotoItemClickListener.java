package cn.vellanex.travel.activity;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
	final ShouYe_DaTa.PhotoPagerAdapter adapter;

	PhotoItemClickListener(ShouYe_DaTa.PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.onClick(adapter.activity.picLayout);
	}
}
