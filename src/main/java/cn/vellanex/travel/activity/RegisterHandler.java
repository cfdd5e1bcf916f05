/*
 * Receives the username check result from UsernameCheckTask: what 1 sends a verification code,
 * what 2 toasts that the account exists, and other values are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterHandler extends Handler {
    RegisterHandler(ZhuCe ma) {
		this.activity = ma;
	}

	final ZhuCe activity;

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			case 1 : {
				activity.sendVerifyCode();
				break;
			}
			case 2 : {
				Toast.makeText(activity, "帅哥！美女！这个帐号已存在", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
