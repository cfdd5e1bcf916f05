/*
 * Background fetch for the default card feed. It sends the AppState shop name as the sex parameter
 * with a random page, then posts the raw response as a what-1 message that DefaultRefreshHandler
 * parses.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class NextPageThread extends Thread {

    @Override
    public void run() {
        super.run();
        Log.e("##加载下一页---","网络请求");
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", AppState.shopName);
        HuaDongActivity.pageIndex++;
        // The page is random in 1 to 300, so repeated loads can return the same page.
        int num = (int) (Math.random() * 300) + 1;
        params.put("page", num + "");
        String result = HttpUtils2.request(params, ApiUrls.sexUrl);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    final HuaDongActivity activity;
    Handler handler;
    NextPageThread(HuaDongActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

}
