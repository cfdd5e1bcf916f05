/*
 * Records a tapped search result as recent, closes XCiTy and toasts its name. The position indexes
 * searchResults, which SearchTextWatcher refills on each edit, so that list and the shown rows
 * must stay in step.
 */
package cn.vellanex.travel.XCiTy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 所有城市中搜索到的城市列表点击事件<br/>
 * 
 *
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final XCiTy activity;

	SearchItemClickListener(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		activity.saveRecentCity(((CityInfo) activity.searchResults.get(arg2)).getName());
		activity.finish();
		
		Toast.makeText(activity.getApplicationContext(),
				((CityInfo) activity.searchResults.get(arg2)).getName(), Toast.LENGTH_SHORT).show();
	}
}
