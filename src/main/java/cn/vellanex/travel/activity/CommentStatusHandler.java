/*
 * Reacts to message 7 by passing the trimmed reply to the owner's notice display. It then shows
 * the second notification bar only when the owner's message count is non-empty and not "0".
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommentStatusHandler extends Handler {
    final F_X_JieBan owner;

    CommentStatusHandler(F_X_JieBan ban) {
        owner = ban;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 7) {
            String totalIndex = msg.obj.toString().trim();
            owner.showMessageNotice(totalIndex);
            // The count is read after showMessageNotice runs, so the bar follows whatever count
            // that call leaves behind; null, "" and "0" all mean no messages.
            if ("0".equals(owner.msgCount) || owner.msgCount == null
                    || "".equals(owner.msgCount)) {
                // 没有新消息
                owner.secondHiddenLayout.setVisibility(View.GONE);

            } else {
                // 有新消息，在顶部显示通知Bar
                owner.secondHiddenLayout.setVisibility(View.VISIBLE);
                // A tap on the bar goes to PushNoticeClickListener, which reaches the owner
                // through this handler; a new listener is set each time a count arrives.
                owner.secondHiddenLayout
                        .setOnClickListener(new PushNoticeClickListener(this));
            }
        }
    }
}
