/*
 * Chat login callback for the ZCBiaoQian flow. On success it stores the activity's login name and
 * password, loads local groups and conversations, saves contacts and tries to update the nickname.
 * It then closes the dialog and passes the constructor's username and password to runInBackground.
 * Both callbacks return early once loggingIn is false, which TagDialogCancelListener sets on
 * cancel.
 */
package cn.vellanex.travel.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;

class TagLoginCallBack implements EMCallBack {
    TagLoginCallBack(ZCBiaoQian ma, ProgressDialog dialog, String username, String password) {
        this.activity = ma;
        this.dialog = dialog;
        this.username = username;
        this.password = password;
    }
    
    final ZCBiaoQian activity;
    final ProgressDialog dialog;
    final String username;
    final String password;

    @Override
    public void onSuccess() {
        if (!activity.loggingIn) {
            return;
        }
        
        // Credentials are taken from the activity fields, not from the username and password given
        // to the constructor; those go to runInBackground.
        DemoApplication.getInstance().setUserName(activity.loginName);
        DemoApplication.getInstance().setPassword(activity.loginPassword);
        try {
            // ** manually load all local groups and conversations
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            
            activity.saveContacts();
        } catch (Exception e) {
            // A failure here posts LoginFailureTask, which logs out, and returns before
            // runInBackground.
            e.printStackTrace();
            activity.runOnUiThread(new LoginFailureTask(this));
            return;
        }
        
        // update the current user's nickname
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                DemoApplication.currentUserNick.trim());
        // A failed nickname update is only logged, and login continues.
        if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
        }
        
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        activity.runInBackground(username, password);
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, final String message) {
        if (!activity.loggingIn) {
            return;
        }
        activity.runOnUiThread(new LoginErrorTask(this, message));
    }
}
