/*
 * Searches with the tapped suggestion, swaps the search controls for the result layout and records
 * the suggestion in the search history.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.vellanex.travel.entity.AppState;

class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    SuggestItemClickListener(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The keyword is the one-based position, not the row's text: tapping the third row sets it
		// to "3".
		activity.keyword = position + 1 + "";
		activity.startSearch();
		activity.allTopLayout.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.VISIBLE);

		// The cast requires each suggestion row to be a TextView.
		TextView textView = (TextView) view;
		String sugestion = (String) textView.getText();
		// Each history entry is a one-pair map from the position string to the row's text, which
		// HistoryItemClickListener2 later reads back as the keyword.
		Map<String, String> history = new HashMap<String, String>();
		history.put(position + 1 + "", sugestion);
		AppState.searchHistory.add(history);
	}
}
