/*
 * Reports the outcome of an avatar upload with a toast, on the UI thread.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class AvatarUploadResultTask implements Runnable {
    final AvatarUploadTask task;
    final String avatarUrl;

    AvatarUploadResultTask(AvatarUploadTask task, String avatarUrl) {
        this.task = task;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void run() {
        // A null URL from uploadUserAvatar is the only failure signal; any non-null value counts
        // as success, and the URL itself is not used here.
        if (avatarUrl != null) {
            Toast.makeText(task.activity,
                    task.activity.getString(R.string.toast_updatephoto_success), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(task.activity,
                    task.activity.getString(R.string.toast_updatephoto_fail),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
