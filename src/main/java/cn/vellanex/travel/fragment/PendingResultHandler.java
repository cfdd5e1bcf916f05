/*
 * For what 1, trims the reply string and passes it to Pending.parseDoneList; any other code is
 * dropped, and msg.obj must not be null.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class PendingResultHandler extends Handler{

    final Pending pending;

    PendingResultHandler(Pending pending) {
        this.pending = pending;
    }


	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String result = msg.obj.toString().trim();

            pending.parseDoneList(result);
		}
	}
}
