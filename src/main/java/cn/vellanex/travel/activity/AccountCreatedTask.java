/*
 * Runs on the UI thread after account creation succeeds: it records the username with the
 * application singleton and then starts login with the activity's own userId and password.
 */
package cn.vellanex.travel.activity;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.DemoApplication;

class AccountCreatedTask implements Runnable {
    
    final AccountCreateTask task;
    
    AccountCreatedTask(AccountCreateTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.activity.progressDialog = new ProgressDialog(task.activity);
        if (task.activity.progressDialog != null && !task.activity.isFinishing()) {
            if (task.activity.progressDialog.isShowing()) {
                task.activity.progressDialog.dismiss();
            }
        }
        // The stored name is the one given to account creation, while the login below reads the
        // activity's fields.
        DemoApplication.getInstance().setUserName(task.username);
        task.activity.loginEasemob(task.activity.userId, task.activity.password);

    }
}
