/*
 * Handles the what-1 reply to a comment submission: when the trimmed reply is exactly "88", it
 * shows a success toast, empties the activity's comment and praise lists and reloads the comments;
 * any other reply is ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for comment submission results.
 */
class CommentSubmitResultHandler extends Handler {
    private final FJ_JieBan activity;

    CommentSubmitResultHandler(FJ_JieBan activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = msg.obj.toString().trim();
            try {
                // The value is not kept; a reply that isn't JSON with a user key only prints a
                // stack trace, and the "88" check below runs either way.
                new JSONObject(result).getString("user");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (result.equals("88")) {
                Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
                activity.commentItems.clear();
                activity.praiseItems.clear();
                activity.reloadComments();
            }
        }
    }
}
