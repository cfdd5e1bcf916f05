package cn.vellanex.travel.adapter;

class EleventhActionClickListener extends ImageSlotClickListener {
	EleventhActionClickListener(TravelItemAdapter adapter, int position) {
		super(adapter, position, 2);
	}
}
