/*
 * Shows a failed login for RegisterLoginCallBack's activity: it closes the activity's progress
 * dialog, sets showVideo to true and toasts that the username or password is wrong. It handles a
 * dialog and a toast, so it has to run on the main thread.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class LoginFailedRunnable implements Runnable {
    final RegisterLoginCallBack owner;

    LoginFailedRunnable(RegisterLoginCallBack owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.progressDialog.dismiss();
        owner.activity.showVideo = true;
        Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.Login_failed) + "用户名或者密码错误", Toast.LENGTH_SHORT).show();
    }
}
