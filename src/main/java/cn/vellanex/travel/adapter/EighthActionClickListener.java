package cn.vellanex.travel.adapter;

class EighthActionClickListener extends ImageSlotClickListener {
	EighthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 1);
	}
}
