/*
 * Sends a like for the activity's cid, under the activity's likeType, from the current user to
 * praiseUrl, and posts the raw reply to the handler as a what-3 message, the code
 * LikeResultHandler reads.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Background thread that sends a like request.
 */
class LikeRequestThread extends Thread {
    private final FJ_JieBan activity;
    private final Handler handler;

    LikeRequestThread(FJ_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        // The trip cid goes out under the key rid here, not cid.
        params.put("rid", activity.cid);
        params.put("type", activity.likeType);
        String result = HttpUtils2.post(params, ApiUrls.praiseUrl);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
