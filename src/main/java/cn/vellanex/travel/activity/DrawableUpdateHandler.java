/*
 * Swaps the mic image to the recordAnimations frame indexed by the message code, so msg.what must
 * be a valid index.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class DrawableUpdateHandler extends Handler {
	final DuiZhang activity;
	DrawableUpdateHandler(DuiZhang a) { this.activity = a; }

	@Override
	public void handleMessage(Message msg) {
		activity.micImage.setImageDrawable(activity.recordAnimations[msg.what]);
	}
}
