/*
 * Sends the third-party user's open id, the uploaded avatar value and the nickname to the
 * auto-login endpoint on a worker thread. It then hands the reply to the activity's
 * messageHandler. It relies on AvatarStringCallback setting uploadResult before the thread starts.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

class AutoLoginThread extends Thread {
    final AvatarStringCallback callback;

    AutoLoginThread(AvatarStringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openid", callback.activity.currentUser.getOpenId());
        hashMap.put("headimgurl", callback.activity.uploadResult);
        hashMap.put("nickname", callback.activity.currentUser.getNickname());
        // This blocking post is why the work runs in run() and not on the main thread. The reply
        // is kept in tempPath and also sent as message 2.
        callback.activity.tempPath = HttpUtils2.post(hashMap, "http://user.tripapp.example:8106/a/usera/autologin");
        Message msg = new Message();
        msg.what = 2;
        msg.obj = callback.activity.tempPath;
        callback.activity.messageHandler.sendMessage(msg);
    }
}
