package cn.vellanex.travel.adapter;

class FourthActionClickListener extends ImageSlotClickListener {
	FourthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 4);
	}
}
