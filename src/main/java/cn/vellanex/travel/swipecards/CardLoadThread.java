/*
 * Fetches one more batch of cards on its own thread and passes the raw response to ParseHandler as
 * message 4. canLoadMore is cleared before the request, so a second thread started in the meantime
 * does nothing. HuaDongActivity.parseCards sets it again only after a response parses.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * 加载下一页数据线程
 *
 */
class CardLoadThread extends Thread {
    final HuaDongActivity activity;
    final Handler handler;

    CardLoadThread(HuaDongActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        if (activity.canLoadMore) {
            activity.canLoadMore = false;
            HashMap<String,String> paramsMap = new HashMap<String, String>();
            paramsMap.put("userid", AppState.userAddress);
            // Maps the static filter code to the sex value that is sent: "0" sends 女, "1" sends 男,
            // and anything else sends 性别, including null before a filter is chosen.
            if (("0").equals(HuaDongActivity.sexFilter)){
                paramsMap.put("sex","女");
            }else if (("1").equals(HuaDongActivity.sexFilter)){
                paramsMap.put("sex","男");
            }else {
                paramsMap.put("sex", "性别");
            }
            paramsMap.put("tag", HuaDongActivity.tagFilter);
            HuaDongActivity.pageIndex++;
            // The page sent is drawn at random: Math.random() is in [0,1), so the value runs from
            // 1 to 300; for example 0.5 gives 151.
            paramsMap.put("page", (int)(Math.random() * 300 + 1)+"");
            String result=HttpUtils2.request(paramsMap,ApiUrls.sexUrl);
            Message msg = new Message();
            // 4 is the only code ParseHandler acts on.
            msg.what = 4;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }
}
