/*
 * Click handler that starts the camera, then closes the photo popup and clears its layout
 * animation.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class ConfirmPopupListener implements View.OnClickListener {
	final BuluoFajieban activity;
	ConfirmPopupListener(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		activity.openCamera();
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
