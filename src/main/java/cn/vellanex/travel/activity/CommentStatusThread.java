/*
 * Fetches the user's comment status on a background thread and posts the raw reply to the given
 * Handler as message 7. CommentStatusHandler handles that code.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class CommentStatusThread extends Thread {
    final F_X_JieBan owner;
    final Handler handler;

    CommentStatusThread(F_X_JieBan ban, Handler handler) {
        owner = ban;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String totalIndex = HttpUtils2.request(map,
                "http://api.travelapp.example:8181/a/common/commentStatus");
        Message msg = new Message();
        // The code must match what the receiving handler checks; StatusLoadThread posts the same
        // 7, so both replies take one handler path.
        msg.what = 7;
        msg.obj = totalIndex;
        handler.sendMessage(msg);
    }
}
