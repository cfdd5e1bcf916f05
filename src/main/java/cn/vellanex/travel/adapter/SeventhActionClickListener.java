package cn.vellanex.travel.adapter;

class SeventhActionClickListener extends ImageSlotClickListener {
	SeventhActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 5);
	}
}
