/*
 * On what 1, checks activity.tagResult: exactly "88" closes the progress dialog, shows a success
 * toast, opens Login and finishes; any other value only shows a failure toast and leaves the
 * dialog up.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TagResultHandler extends Handler {
    TagResultHandler(ZCBiaoQian ma) {
		this.activity = ma;
	}

	final ZCBiaoQian activity;

	@Override
    public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (activity.tagResult.equals("88")) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				Toast.makeText(activity,"标签选择成功",Toast.LENGTH_LONG).show();
				Intent i = new Intent(activity, Login.class);
				activity.startActivity(i);
				activity.finish();
			} else {
				Toast.makeText(activity,"标签选择失败",Toast.LENGTH_LONG).show();
			}
		}
	}
}
