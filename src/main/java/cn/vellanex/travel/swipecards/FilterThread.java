/*
 * Fetches a filtered batch of cards off the main thread. It maps the activity's static sex filter
 * code to a request value, adds the tag filter and a random page, and calls the server
 * synchronously. The raw response is posted as a what-3 message, which FilterParamHandler parses.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class FilterThread extends Thread {

    @Override
    public void run() {
        super.run();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        // Only the codes "0" and "1" choose a sex. Any other value, null included, falls through
        // to the generic label.
        if ("0".equals(HuaDongActivity.sexFilter)) {
            params.put("sex", "女");
        } else if ("1".equals(HuaDongActivity.sexFilter)) {
            params.put("sex", "男");
        } else {
            params.put("sex", "性别");
        }
        params.put("tag", HuaDongActivity.tagFilter);
        // Math.random() is in [0,1), so the page is 1 to 300; for example, 0.5 gives 151.
        int num = (int) (Math.random() * 300) + 1;
        params.put("page", num + "");
        Log.e("##性别参数 hdActivity：",HuaDongActivity.sexFilter);
        Log.e("##标签参数 hdActivity：",HuaDongActivity.tagFilter);
        String result = HttpUtils2.request(params, ApiUrls.sexUrl);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    final HuaDongActivity activity;
    Handler handler;
    FilterThread(HuaDongActivity activity, Handler handler) {
        this.activity = activity;
        this.handler=handler;
    }
}
