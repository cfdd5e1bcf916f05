/*
 * Runs on the UI thread after a failed blacklist add, closing the progress dialog and showing the
 * task's error text as a short toast.
 */
package cn.vellanex.travel.fragment;

import android.widget.Toast;

/***
 * 添加到好友黑名单失败的Runnable
 */
class AddBlacklistErrorRunnable implements Runnable{

    final AddBlacklistRunnable task;

    AddBlacklistErrorRunnable(AddBlacklistRunnable data) {
        this.task = data;
    }


    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.friends, task.errorMessage, Toast.LENGTH_SHORT).show();
    }
}
