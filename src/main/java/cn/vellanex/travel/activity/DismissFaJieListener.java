/*
 * Click handler that closes FJ_FaJieBan's photo popup and stops the animation on its layout.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class DismissFaJieListener implements View.OnClickListener {
	final FJ_FaJieBan activity;
	DismissFaJieListener(FJ_FaJieBan a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
