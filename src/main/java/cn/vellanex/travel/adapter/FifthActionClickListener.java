package cn.vellanex.travel.adapter;

class FifthActionClickListener extends ImageSlotClickListener {
	FifthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 3);
	}
}
