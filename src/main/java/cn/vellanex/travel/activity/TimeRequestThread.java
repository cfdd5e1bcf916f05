/*
 * Posts ServerConfig.imageHost as the sj_1 parameter to goWithUrl and sends the raw reply, logged
 * first, to the handler under what 4, the code TimeResultHandler acts on.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.vellanex.travel.entity.ServerConfig;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Background thread that requests time data.
 */
class TimeRequestThread extends Thread {
    private final F_X_JieBan activity;
    private final Handler handler;

    TimeRequestThread(F_X_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sj_1", ServerConfig.imageHost);
        // Uses the same endpoint as the page, start-city and destination threads; they differ only
        // in the parameters sent and the reply code.
        String result = HttpUtils2.post(params, ApiUrls.goWithUrl);
        Log.e("*****time Activity*****", result);
        Message msg = new Message();
        msg.what = 4;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
