/*
 * Runs on the UI thread after a failed deletion: it closes the progress dialog and toasts the
 * task's message text followed by the exception's message.
 */
package cn.vellanex.travel.fragment;

import android.widget.Toast;

/*** 删除好友失败的Runnable*/
class DeleteContactErrorRunnable implements Runnable{

    final DeleteContactRunnable task;
    final Exception exception;

    DeleteContactErrorRunnable(DeleteContactRunnable task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        // The exception text is joined directly after message with no separator. If the exception
        // has no message, Java string concatenation shows "null".
        Toast.makeText(task.friends, task.message+ exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
