/*
 * A click starts a new MainActivity and finishes the XCiTy activity, so pressing back does not
 * return to it.
 */
package cn.vellanex.travel.XCiTy;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.MainActivity;

class ReturnToMainClickListener implements View.OnClickListener {
	private final XCiTy activity;

	ReturnToMainClickListener(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity,MainActivity.class));
		activity.finish();
	}

}
