/*
 * Fetches a value for the user from the owner's commentNumUrlDefault on a background thread and
 * posts it as message 7. That is the same code CommentStatusThread uses, so either reply goes
 * through the handler's message-7 path.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class StatusLoadThread extends Thread {
    final F_X_JieBan owner;
    final Handler handler;

    StatusLoadThread(F_X_JieBan ban, Handler handler) {
        owner = ban;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result1 = HttpUtils2.request(
                map, owner.commentNumUrlDefault);
        Message message = new Message();
        message.what = 7;
        message.obj = result1;
        handler.sendMessage(message);
    }
}
