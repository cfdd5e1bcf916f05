package cn.vellanex.travel.adapter;

import android.view.View;

/**
 * Opens the row's images in ShowImage at a fixed 1-based slot; one subclass per image view of TravelItemAdapter.
 */
class ImageSlotClickListener implements View.OnClickListener {
	final TravelItemAdapter adapter;
	final int position;
	final int slot;

	ImageSlotClickListener(TravelItemAdapter adapter, int position, int slot) {
		this.adapter = adapter;
		this.position = position;
		this.slot = slot;
	}

	@Override
	public void onClick(View v) {
		adapter.showImages(position, slot);
	}
}
