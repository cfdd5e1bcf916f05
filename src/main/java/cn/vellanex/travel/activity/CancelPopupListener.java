/*
 * Click handler that closes the activity's photo popup and stops any animation still running on
 * its layout.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class CancelPopupListener implements View.OnClickListener {
	final BuluoFajieban activity;
	CancelPopupListener(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
