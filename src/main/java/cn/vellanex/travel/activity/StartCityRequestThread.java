/*
 * Posts ServerConfig.downloadPath as the start parameter to goWithUrl and sends the raw reply,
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
 * Background thread that requests start city data.
 */
class StartCityRequestThread extends Thread {
    private final F_X_JieBan activity;
    private final Handler handler;

    StartCityRequestThread(F_X_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", ServerConfig.downloadPath);
        String result = HttpUtils2.post(params, ApiUrls.goWithUrl);
        Log.e("*****开始城市Activity2*****", result);
        Message msg = new Message();
        // Both CityResultHandler and ShowResultHandler accept code 2, so this thread works with
        // either.
        msg.what = 2;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
