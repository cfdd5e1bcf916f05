/*
 * Posts the activity's tripId as userid on a background thread and passes the raw reply to the
 * given handler as message what 1, the code TaDeHuaTiHandler parses into its list.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * 获取她的话题
 */
class FetchMyHuaTiThread extends Thread {
    /**
     * Read only for tripId, and only when run() executes.
     */
    final TaDeHuaTiActivity2 activity;
    final Handler handler;

    FetchMyHuaTiThread(TaDeHuaTiActivity2 taDeHuaTiActivity2, Handler handler) {
        this.activity = taDeHuaTiActivity2;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", activity.tripId);
        String result = HttpUtils2.post(map, "http://api.service.example:8181/a/my/myht");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
