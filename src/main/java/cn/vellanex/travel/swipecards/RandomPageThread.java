/*
 * Sends the same request as the default feed: the shop name as sex and a random page from 1 to
 * 300. The response is posted with what 5, which neither shown handler accepts, so the handler
 * passed in must check for that code.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class RandomPageThread extends Thread {
    @Override
    public void run() {
        super.run();
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", AppState.shopName);
        int num = (int) (Math.random() * 300) + 1;
        params.put("page", num + "");
        String result = HttpUtils2.request(params, ApiUrls.sexUrl);
        Message msg = new Message();
        msg.what = 5;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    final HuaDongActivity activity;
    Handler handler;

    RandomPageThread(HuaDongActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
