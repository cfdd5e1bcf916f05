/*
 * Fetches trip details for the activity's cid and the current user from discoverMessageUrl on a
 * worker thread, logging the user id first, and sends the raw reply to the handler as a what-1
 * message.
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
 * Background thread that requests trip detail data.
 */
class DetailRequestThread extends Thread {
    private final FJ_JieBan activity;
    private final Handler handler;

    DetailRequestThread(FJ_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        // Uses the activity's cid field rather than the intent extra that the collect and comment
        // threads read.
        params.put("cid", activity.cid);
        Log.e("FJ_JieBan详情userid--", AppState.userAddress);
        String result = HttpUtils2.post(params, ApiUrls.discoverMessageUrl);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
