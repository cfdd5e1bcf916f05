/*
 * Records a tapped city row as recent, closes XCiTy and toasts the city's name.
 */
package cn.vellanex.travel.XCiTy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 城市列表点击事件：<br/>
 * 前四项点击忽略不做处理
 * 
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
	private final XCiTy activity;

	CityItemClickListener(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		// Positions 0 to 3 are skipped; from 4 on the position indexes allCities directly, so row
		// 4 reads allCities.get(4).
		if (arg2 >= 4) {
			activity.saveRecentCity(((CityInfo) activity.allCities.get(arg2)).getName());
			activity.finish();
			Toast.makeText(activity.getApplicationContext(),
					((CityInfo) activity.allCities.get(arg2)).getName(), Toast.LENGTH_SHORT).show();
			
			
		}
	}
}
