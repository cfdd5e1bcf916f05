package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

class TagGridClickListener implements AdapterView.OnItemClickListener {
	final SYSouSuoActivity activity;

	TagGridClickListener(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.keyword = activity.tags.get(position).getName();
		activity.search();
		activity.searchTopLayout.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
