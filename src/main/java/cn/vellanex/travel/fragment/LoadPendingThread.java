/*
 * Posts the user id to the same myht endpoint on a background thread and delivers the raw reply as
 * a what 1 message. A handler such as PendingResultHandler acts on that code by calling
 * Pending.parseDoneList.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class LoadPendingThread extends Thread {

    final Pending pending;
    final Handler handler;

    LoadPendingThread(Pending pending, Handler handler) {
        this.pending = pending;
        this.handler = handler;
    }


	@Override
	public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);


        String result = HttpUtils2.sendPost(map, "http://api.travel-app.example:8181/a/my/myht");


        Message message = new Message();
        message.what = 1;
        message.obj = result;
        // The handler decides which part of the reply it uses; this thread only moves the text
        // across threads.
        handler.sendMessage(message);
	}
}
