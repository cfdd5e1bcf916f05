/*
 * JoinGroupRunnable posts this to the UI thread when joining fails; it closes that task's progress
 * dialog and shows a short toast of the task's error prefix followed by the exception message.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

/**
 * Runnable for updating UI after failing to join a group.
 */
class JoinGroupErrorRunnable implements Runnable {
    private final JoinGroupRunnable task;
    private final EaseMobException exception;

    JoinGroupErrorRunnable(JoinGroupRunnable task, EaseMobException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.activity, task.errorPrefix + exception.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
