package cn.vellanex.travel.adapter;

class ThirdActionClickListener extends ImageSlotClickListener {
	ThirdActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 2);
	}
}
