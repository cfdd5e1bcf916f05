/*
 * Posts a request to joinTogetherUrl for the trip whose cid came in the launching intent, with the
 * current user and action "0", then sends the raw response to the given handler as a what-1
 * message.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Background thread that sends the action request for the trip given by the intent's cid.
 */
class CollectRequestThread extends Thread {
    private final FJ_JieBan activity;
    private final Handler handler;

    CollectRequestThread(FJ_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Read on this worker thread each run; a missing extra puts null into the cid parameter.
        String cid = activity.getIntent().getStringExtra("cid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        params.put("cid", cid);
        params.put("action", "0");
        String result = HttpUtils2.post(params, ApiUrls.joinTogetherUrl);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
