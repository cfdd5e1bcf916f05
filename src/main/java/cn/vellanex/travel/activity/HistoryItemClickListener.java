package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.AppState;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final SYSouSuoActivity activity;

	HistoryItemClickListener(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (String key : AppState.searchHistory.get(position).keySet()) {
			activity.keyword = key;
		}
		activity.search();
		activity.searchTopLayout.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
