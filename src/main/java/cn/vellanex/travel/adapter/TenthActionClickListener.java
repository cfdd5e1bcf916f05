package cn.vellanex.travel.adapter;

class TenthActionClickListener extends ImageSlotClickListener {
	TenthActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 1);
	}
}
