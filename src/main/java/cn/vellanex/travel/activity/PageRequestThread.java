/*
 * Requests one page of the trip list from goWithUrl for the current user, using the static
 * F_X_JieBan.loadPhase as the page number, and sends the raw reply to the handler as a what-1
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
 * Background thread that requests trip list page data.
 */
class PageRequestThread extends Thread {
    private final F_X_JieBan activity;
    private final Handler handler;

    PageRequestThread(F_X_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        // loadPhase is shared static state; RefreshRunnable2 sets it back to 1 before calling
        // loadTripList.
        params.put("page", "" + F_X_JieBan.loadPhase);
        String result = HttpUtils2.post(params, ApiUrls.goWithUrl);
        Log.e("result2222", "result");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
