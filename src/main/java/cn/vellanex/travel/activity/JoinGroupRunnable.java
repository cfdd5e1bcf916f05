/*
 * Joins the chat group named by the activity's groupId through EMGroupManager off the UI thread,
 * then posts JoinGroupSuccessRunnable or JoinGroupErrorRunnable to the UI thread. Both read this
 * task's dialog, activity and message fields, which is why those fields are package-visible.
 */
package cn.vellanex.travel.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Background thread that attempts to join an EMChat group.
 */
class JoinGroupRunnable implements Runnable {
    final FJ_JieBan activity;
    final ProgressDialog dialog;
    final String successMessage;
    final String errorPrefix;

    JoinGroupRunnable(FJ_JieBan activity, ProgressDialog dialog,
                      String successMessage, String errorPrefix) {
        this.activity = activity;
        this.dialog = dialog;
        this.successMessage = successMessage;
        this.errorPrefix = errorPrefix;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().joinGroup(activity.groupId);
            activity.runOnUiThread(new JoinGroupSuccessRunnable(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new JoinGroupErrorRunnable(this, e));
        }
    }
}
