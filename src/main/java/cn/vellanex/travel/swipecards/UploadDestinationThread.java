/*
 * Sends the activity's destination to goWithUrl on its own thread and hands the raw response to
 * AA_HuaDong.uiHandler as a message with what 3.
 */
package cn.vellanex.travel.swipecards;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class UploadDestinationThread extends Thread{
    final AA_HuaDong activity;

    UploadDestinationThread(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, String> params;
        Message message;

        params = new HashMap<String, String>();
        // Hyphens are removed first, e.g. "a-b" is sent as "ab"; destination must be set before
        // the thread starts.
        String replace = this.activity.destination.replace("-", "");
        params.put("mudi", replace);

        Log.e("***上传网络请求参数:***", replace);

        String response3 = HttpUtils2.request(params, ApiUrls.goWithUrl);
        message = new Message();
        message.what = 3;
        message.obj = response3;
        AA_HuaDong.uiHandler.sendMessage(message);
    }
}
