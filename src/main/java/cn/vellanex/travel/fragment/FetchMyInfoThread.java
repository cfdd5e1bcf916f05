/*
 * Fetches the current user's data from the server on a background thread and passes the raw reply
 * to the given handler as a what-1 message.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils;

import java.util.HashMap;

class FetchMyInfoThread extends Thread {
    final B_WTongGuo fragment;
    final Handler handler;

    FetchMyInfoThread(B_WTongGuo wTongGuoFragment, Handler handler) {
        this.fragment = wTongGuoFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        String json;
        HashMap<String, String> entity = new HashMap();
        // AppState.userAddress is sent as the user id, and the reply goes on unparsed, so the
        // receiving handler must parse it.
        entity.put("userid", AppState.userAddress);
        json = HttpUtils.post(entity, "http://api.travel.example:8181/a/my/myjb");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = json;
        this.handler.sendMessage(msg);
    }
}
