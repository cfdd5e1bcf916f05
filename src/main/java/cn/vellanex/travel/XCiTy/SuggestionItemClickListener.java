/*
 * Records a tapped hot-city item as recent, closes XCiTy and toasts its name; the position indexes
 * hotCities directly.
 */
package cn.vellanex.travel.XCiTy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 智能提示项点击事件<br/>
 * 
 * 
 */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
	private final XCiTy.CityListAdapter holder;

	SuggestionItemClickListener(XCiTy.CityListAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		holder.activity.saveRecentCity(((CityInfo) holder.activity.hotCities.get(arg2)).getName());
		holder.activity.finish();
		// The application context keeps the toast valid after finish() has run.
		Toast.makeText(holder.activity.getApplicationContext(),((CityInfo) holder.activity.hotCities.get(arg2)).getName(), Toast.LENGTH_SHORT).show();
	}
}
