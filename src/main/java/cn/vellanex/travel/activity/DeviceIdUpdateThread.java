/*
 * Sends the user's push channel and device identifiers to the server on a worker thread and
 * delivers the raw response to the given handler.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

class DeviceIdUpdateThread extends Thread {
    final MainActivity activity;
    final Handler handler;

    DeviceIdUpdateThread(MainActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        HashMap<String, String> params = new HashMap<String, String>();
        // AppState fields are read when run() executes, not when the thread is built; ostype is
        // always the fixed string "1".
        params.put("userid", AppState.userAddress);
        params.put("channel_id", AppState.pushChannelId);
        params.put("user_id", AppState.pushUserId);
        params.put("ostype", "1");
        String responseResult = HttpUtils2.request(params, "http://api.travelapp"
                + ".example:8181/a/common/updateDeviceId");
        Message msg = new Message();
        msg.what = 2;
        // Tagged what = 2, the tag ResultLogHandler2 logs.
        msg.obj = responseResult;
        handler.sendMessage(msg);
    }
}
