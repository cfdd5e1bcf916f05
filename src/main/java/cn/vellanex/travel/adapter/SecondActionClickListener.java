package cn.vellanex.travel.adapter;

class SecondActionClickListener extends ImageSlotClickListener {
	SecondActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 1);
	}
}
