/*
 * Handles taps on the recent-city list held by the city adapter: the tapped name is saved as
 * recent again, XCiTy closes and the name is toasted.
 */
package cn.vellanex.travel.XCiTy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 最近访问历史城市列表点击事件<br/>
 * 
 *
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	private final XCiTy.CityListAdapter holder;

	HistoryItemClickListener(XCiTy.CityListAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		holder.activity.saveRecentCity(holder.activity.recentCities.get(arg2));
		holder.activity.finish();
		// The application context keeps the toast valid after finish() has run.
		Toast.makeText(holder.activity.getApplicationContext(),(CharSequence) holder.activity.recentCities.get(arg2), Toast.LENGTH_SHORT).show();
	}
}
