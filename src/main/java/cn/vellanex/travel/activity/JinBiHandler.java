/*
 * On message 1, trims the reply and has the owner parse it as user info; UserInfoThread posts this
 * code, and other codes are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class JinBiHandler extends Handler {
    final JinBiActivity owner;

    JinBiHandler(JinBiActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            owner.parseUserInfo(result);
        }
    }
}
