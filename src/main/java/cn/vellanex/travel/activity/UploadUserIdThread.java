/*
 * Sends only the current user's id to myHomeUrl, logging it first, and posts the raw reply to the
 * handler as a what-1 message; unlike the other FJ_JieBan request threads, it sends no trip id.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Background thread that uploads the current user's ID.
 */
class UploadUserIdThread extends Thread {
    private final FJ_JieBan activity;
    private final Handler handler;

    UploadUserIdThread(FJ_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        Log.e("FJ_JieBan上传自己id--", AppState.userAddress);
        String result = HttpUtils2.post(params, ApiUrls.myHomeUrl);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
