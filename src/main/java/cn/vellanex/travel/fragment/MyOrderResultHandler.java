/*
 * For what 1, trims the reply text and hands it to Fail.parseWaitList; other codes are ignored,
 * and msg.obj must not be null.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

class MyOrderResultHandler extends Handler{

    final Fail fail;

    MyOrderResultHandler(Fail fail) {
        this.fail = fail;
    }


	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String result = msg.obj.toString().trim();
            fail.parseWaitList(result);

		}
	}
}
