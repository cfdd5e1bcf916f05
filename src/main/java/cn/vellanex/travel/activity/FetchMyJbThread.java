/*
 * Posts the activity's companionId as userid on a background thread and passes the raw reply to
 * the given handler as message what 1, the code TaDeJieBanHandler parses into its list.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * 获取他的结伴
 */
class FetchMyJbThread extends Thread {
    final TaDeJieBanActivity2 activity;
    final Handler handler;

    FetchMyJbThread(TaDeJieBanActivity2 taDeJieBanActivity2, Handler handler) {
        this.activity = taDeJieBanActivity2;
        this.handler = handler;
    }

    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // companionId is read when the thread runs, not when it is constructed.
        map.put("userid", this.activity.companionId);
        String result = HttpUtils2.post(map, "http://api.service.example:8181/a/my/myjb");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.handler.sendMessage(msg);
    }
}
