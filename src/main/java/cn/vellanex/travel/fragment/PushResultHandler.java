/*
 * Reacts only to what 7: it trims the reply text, logs a debug note and passes the text to
 * AA_Tuisong1.parseUsers on the handler's thread.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.utils_fei.common.LogUtil;

class PushResultHandler extends Handler{

    final AA_Tuisong1 pushFragment;

    PushResultHandler(AA_Tuisong1 pushFragment) {
        this.pushFragment = pushFragment;
    }


	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 7 ) {
			String result = msg.obj.toString().trim();
            LogUtil.debug("开始去解析");
            pushFragment.parseUsers(result);
		}
	}
}
