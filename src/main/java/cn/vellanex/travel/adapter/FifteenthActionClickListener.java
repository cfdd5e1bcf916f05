package cn.vellanex.travel.adapter;

class FifteenthActionClickListener extends ImageSlotClickListener {
	FifteenthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 3);
	}
}
