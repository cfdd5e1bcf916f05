/*
 * Click handler that closes BuluoFajieban's popup window and clears any animation left on its
 * layout.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final BuluoFajieban activity;
	DismissPopupListener(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
