package cn.vellanex.travel.adapter;

class NinthActionClickListener extends ImageSlotClickListener {
	NinthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 2);
	}
}
