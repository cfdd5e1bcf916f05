/*
 * UI-thread failure handler for RegisterLoginCallBack: it closes the progress dialog, sets
 * showVideo, closes the login dialog if visible, logs out of chat and shows a failure toast.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.chatuidemo.DemoHXSDKHelper;

class LoginFailureTask2 implements Runnable {

    final RegisterLoginCallBack callback;

    LoginFailureTask2(RegisterLoginCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        callback.activity.showVideo = true;
        if (callback.activity.loginDialog.isShowing()) {
            callback.activity.loginDialog.dismiss();
        }
        DemoHXSDKHelper.getInstance().logout(true, null);
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(callback.activity.getApplicationContext(),
            R.string.login_failure_failed, 0).show();
    }
}
