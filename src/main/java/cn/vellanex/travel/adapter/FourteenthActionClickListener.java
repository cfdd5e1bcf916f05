package cn.vellanex.travel.adapter;

class FourteenthActionClickListener extends ImageSlotClickListener {
	FourteenthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 2);
	}
}
