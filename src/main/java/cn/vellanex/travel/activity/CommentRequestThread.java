/*
 * Submits the text in the activity's comment field for the trip cid from the intent, as the
 * current user, to commentUrl, then sends the raw reply to the handler as a what-1 message.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

/**
 * Background thread that sends a comment submission request.
 */
class CommentRequestThread extends Thread {
    private final FJ_JieBan activity;
    private final Handler handler;

    CommentRequestThread(FJ_JieBan activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        String cid = activity.getIntent().getStringExtra("cid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        params.put("c_id", cid);
        // The EditText is read from this worker thread, and leading and trailing spaces are
        // trimmed before sending.
        params.put("contents", activity.commentEdit.getText().toString().trim());
        String result = HttpUtils2.post(params, ApiUrls.commentUrl);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
