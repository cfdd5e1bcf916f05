/*
 * Replays a past search when a history row is tapped, then hides the search controls and shows the
 * result layout.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.AppState;

class HistoryItemClickListener2 implements AdapterView.OnItemClickListener {
    HistoryItemClickListener2(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each history entry is a map, and the loop leaves keyword at its last key; entries built
		// by SuggestItemClickListener hold one pair, so that is the only key.
		for (String key : AppState.searchHistory.get(position).keySet()) {
			activity.keyword = key;
		}

		activity.startSearch();
		activity.allTopLayout.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.VISIBLE);
	}
}
