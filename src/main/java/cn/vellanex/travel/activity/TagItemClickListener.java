package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.vellanex.travel.entity.AppState;

class TagItemClickListener implements AdapterView.OnItemClickListener {
	final SYSouSuoActivity activity;

	TagItemClickListener(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String key = position + 1 + "";
		activity.keyword = key;
		activity.search();
		activity.searchTopLayout.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
		Map<String, String> history = new HashMap<String, String>();
		history.put(key, ((TextView) view).getText().toString());
		AppState.searchHistory.add(history);
	}
}
