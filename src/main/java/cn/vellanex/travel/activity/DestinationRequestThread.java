/*
 * Posts ServerConfig.downloadPath as the mudi parameter to goWithUrl and forwards the raw reply,
 * logged first, to the given handler.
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
 * Background thread that requests destination city data.
 */
class DestinationRequestThread extends Thread {
    private final F_X_JieBan activity;
    private final Handler handler;

    DestinationRequestThread(F_X_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mudi", ServerConfig.downloadPath);
        String result = HttpUtils2.post(params, ApiUrls.goWithUrl);
        Log.e("*****目的地城市Activity*****", result);
        Message msg = new Message();
        // Code 3 is what DestinationResultHandler matches; a handler checking another code ignores
        // this reply.
        msg.what = 3;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
