/*
 * Receives CardLoadThread's raw response and, for code 4, trims it and passes it to
 * HuaDongActivity.parseCards; other codes are ignored. Messages run on the looper of the thread
 * that constructed this handler.
 */
package cn.vellanex.travel.swipecards;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 下一页数据解析完成
 *
 */
class ParseHandler extends Handler {
    final HuaDongActivity activity;

    ParseHandler(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                // Surrounding whitespace is removed before the text is parsed as JSON.
                String returnedData = msg.obj.toString().trim();
                Log.e("##筛选刷新下页 hdActivity--", returnedData);
                activity.parseCards(returnedData);
                break;
            default:
                break;
        }
    }
}
