package cn.vellanex.travel.adapter;

class TwelfthActionClickListener extends ImageSlotClickListener {
	TwelfthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 3);
	}
}
