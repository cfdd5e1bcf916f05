/*
 * On the UI thread after a join succeeds, closes the dialog, saves group data to the groupImage
 * preferences, toasts the success message and reloads comments.
 */
package cn.vellanex.travel.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

/**
 * Runnable for updating UI after successfully joining a group.
 */
class JoinGroupSuccessRunnable implements Runnable {
    private final JoinGroupRunnable task;

    JoinGroupSuccessRunnable(JoinGroupRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Log.e("////", task.activity.groupId + "****" + task.activity.groupImages[0]);
        SharedPreferences.Editor editor = task.activity.getSharedPreferences("groupImage", 0).edit();
        // Each group gets two keys: the bare id maps to the first group image, and the id plus
        // "cid" maps to the trip; groupImages must have at least one element.
        editor.putString(task.activity.groupId + "", task.activity.groupImages[0]);
        editor.putString(task.activity.groupId + "cid", task.activity.cid);
        Log.e("FJ_JieBan////", task.activity.cid);
        editor.commit();
        Toast.makeText(task.activity, task.successMessage, Toast.LENGTH_SHORT).show();
        task.activity.reloadComments();
    }
}
