/*
 * Posts AppState.userAddress as userid to the home-data endpoint on a background thread and hands
 * the raw reply string to WebViewActivity's handler as message what 3.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * 首页数据更新
 */
class FetchHomeDataThread extends Thread {
    final WebViewActivity activity;

    FetchHomeDataThread(WebViewActivity webViewActivity) {
        super();
        this.activity = webViewActivity;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result = HttpUtils2.post(map, "http://api.service.example:8181/a/my/home");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = result;
        // sendMessage queues the result on the handler's looper, so any UI work on the reply
        // happens there and not on this thread.
        activity.handler.sendMessage(msg);
    }
}
