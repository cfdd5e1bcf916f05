/*
 * Handles clicks on the location row according to locateState. At 2 the shown city is saved and
 * XCiTy closes; at 3 the row goes back to state 1 and location restarts. Other states ignore the
 * click.
 */
package cn.vellanex.travel.XCiTy;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 第一条点击监听器，根据定位状态进行操作<br/>
 * 定位成功则关闭页面并提示当前定位城市<br/>
 * 定位失败则重新定位，并修改UI状态<br/>
 * 
 *
 */
class StepClickListener implements View.OnClickListener {
	private final XCiTy.CityListAdapter holder;
	private final TextView label;

	StepClickListener(XCiTy.CityListAdapter holder, TextView label) {
		this.holder = holder;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		if (holder.activity.locateState == 2) {
			holder.activity.saveRecentCity(label.getText().toString());
			holder.activity.finish();
			Toast.makeText(holder.activity.getApplicationContext(), label.getText().toString(), Toast.LENGTH_SHORT).show();
			
		} else if (holder.activity.locateState == 3) {
			holder.activity.locateState = 1;
			holder.activity.cityListView.setAdapter(holder.activity.cityAdapter);
			holder.activity.cityAdapter.notifyDataSetChanged();
			// ready must be true before startLocation, or LocationHandler drops the result
			// message.
			holder.activity.ready = true;
			holder.activity.startLocation();
			holder.activity.locatedCity = "";
		}
	}
}
