/*
 * Runs on the UI thread after a chat login error: it closes the callback's progress dialog and
 * shows the login-failed text followed by the message from onError.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class LoginErrorTask implements Runnable {
    
    final TagLoginCallBack callback;
    final String message;
    
    LoginErrorTask(TagLoginCallBack callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.activity.getApplicationContext(), callback.activity.getString(R.string.Login_failed) + message,
            Toast.LENGTH_SHORT).show();
    }
}
