/*
 * Posts the user id to the jinbi endpoint from whatever thread runs it, and delivers the raw reply
 * as a what 4 message to the meFragment handler reached through Wo.MessageHandler.
 */
package cn.vellanex.travel.fragment;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class LoadJinbiRunnable implements Runnable {

    final Wo.MessageHandler loader;

    LoadJinbiRunnable(Wo.MessageHandler loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result = HttpUtils2.sendPost(map, "http://api.travel-app.example:8181/a/common/getJinbi");

        // 发送一则消息到handler
        Message message = new Message();
        // Code 4 separates this reply from the home (3), report (1) and contact-count (2) messages
        // sent to the same meFragment handler.
        message.what = 4;
        message.obj = result;
        loader.meFragment.handler.sendMessage(message);

    }
}
