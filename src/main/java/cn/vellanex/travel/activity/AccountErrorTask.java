/*
 * Runs on the UI thread when account creation throws, and chooses a reaction from the exception's
 * error code. Most codes log, show a short toast and close the activity's login dialog. The code
 * logged as an existing account instead calls loginEasemob, so an already registered user still
 * goes on to log in.
 */
package cn.vellanex.travel.activity;

import android.util.Log;
import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class AccountErrorTask implements Runnable {
    
    final AccountCreateTask task;
    final EaseMobException exception;
    
    AccountErrorTask(AccountCreateTask task, EaseMobException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Compared against four fixed codes; any other value falls to the final branch, which logs
        // the second registration-failure message.
        int errorCode = exception.getErrorCode();
        if (errorCode == -1001) {
            Log.e("**********13", "环信网络异常");
            Toast.makeText(task.activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
            // Guarded by isShowing, so dismiss is only called on a dialog that is visible.
            if (task.activity.loginDialog.isShowing()) {
                task.activity.loginDialog.dismiss();
            }
        } else if (errorCode == -1015) {
            // Unlike the other branches, this one shows no toast and leaves the login dialog open.
            Log.e("**********13", "环信账号已经存在");
            // exist and login again
            task.activity.loginEasemob(task.activity.userId, task.activity.password);
        } else if (errorCode == -1021) {
            Toast.makeText(task.activity.getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
            Log.e("**********13", "环信账号注册失败1");
            if (task.activity.loginDialog.isShowing()) {
                task.activity.loginDialog.dismiss();
            }
        } else if (errorCode == -1025) {
            Log.e("**********13", "环信用户不合法");

            Toast.makeText(task.activity.getApplicationContext(), "用户不合法", Toast.LENGTH_SHORT).show();
            if (task.activity.loginDialog.isShowing()) {
                task.activity.loginDialog.dismiss();
            }
        } else {
            Log.e("**********13", "环信账号注册失败2");

            Toast.makeText(task.activity.getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
            if (task.activity.loginDialog.isShowing()) {
                task.activity.loginDialog.dismiss();
            }
        }
    }
}
