package cn.vellanex.travel.adapter;

class SixthActionClickListener extends ImageSlotClickListener {
	SixthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 4);
	}
}
