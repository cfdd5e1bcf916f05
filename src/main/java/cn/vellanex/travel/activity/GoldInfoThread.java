/*
 * Fetches the user's coin record on a background thread and posts the reply to the given Handler
 * as message 2. Other loaders for the same owner use codes 1 and 7.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class GoldInfoThread extends Thread {
    final F_X_JieBan owner;
    final Handler handler;

    GoldInfoThread(F_X_JieBan ban, Handler handler) {
        owner = ban;
        this.handler = handler;
    }

    @Override
    public void run() {
        Log.e("////", "333333");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result1 = HttpUtils2.request(
                map, "http://api.travelapp.example:8181/a/my/myjb");
        Log.e("result1111", result1);
        Message message3 = new Message();
        message3.what = 2;
        message3.obj = result1;
        // The reply is passed on as returned by HttpUtils2, so the receiver has to cope with
        // whatever value that is.
        handler.sendMessage(message3);
    }
}
