package cn.vellanex.travel.adapter;

class FirstActionClickListener extends ImageSlotClickListener {
	FirstActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 1);
	}
}
