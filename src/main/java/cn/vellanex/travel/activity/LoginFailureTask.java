/*
 * Runs on the UI thread when loading after login fails in TagLoginCallBack: it closes that
 * callback's dialog, logs the chat session out and shows a failure toast.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.chatuidemo.DemoHXSDKHelper;

class LoginFailureTask implements Runnable {
    
    final TagLoginCallBack callback;
    
    LoginFailureTask(TagLoginCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        DemoHXSDKHelper.getInstance().logout(true,null);
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
    }
}
