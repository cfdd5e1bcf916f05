/*
 * Switches XCiTy between browsing and searching as the search text changes. Empty text shows the
 * letter index and the city list; any other text hides them and shows either the matches or the
 * no-result view.
 */
package cn.vellanex.travel.XCiTy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	private final XCiTy activity;

	SearchTextWatcher(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString() == null
				|| "".equals(s.toString())) {
			activity.letterListView.setVisibility(View.VISIBLE);
			activity.cityListView.setVisibility(View.VISIBLE);
			activity.searchListView.setVisibility(View.GONE);
			activity.noResultView.setVisibility(View.GONE);
		} else {
			// Clearing first keeps the previous query's matches out of the size check below.
			activity.searchResults.clear();
			activity.letterListView.setVisibility(View.GONE);
			activity.cityListView.setVisibility(View.GONE);
			activity.searchCities(s.toString());
			if (activity.searchResults.size() <= 0) {
				activity.noResultView.setVisibility(View.VISIBLE);
				activity.searchListView.setVisibility(View.GONE);
			} else {
				activity.noResultView.setVisibility(View.GONE);
				activity.searchListView.setVisibility(View.VISIBLE);
				activity.searchAdapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
