package cn.vellanex.travel.adapter;

class ThirteenthActionClickListener extends ImageSlotClickListener {
	ThirteenthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 1);
	}
}
