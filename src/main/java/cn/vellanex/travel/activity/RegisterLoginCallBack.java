/*
 * Chat login callback for the BB_TuCeng flow. On success it saves the user id in the denglu
 * preferences, stores the credentials with the application singleton, marks AppState initialized,
 * and loads local groups, conversations and contacts. It then updates the nickname, opens
 * MainActivity and finishes the activity. Both onSuccess and onError return at once when the
 * activity's loggingIn flag is false, so a login that was called off has no effect.
 */
package cn.vellanex.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.umeng.socialize.utils.Log;

import cn.vellanex.travel.entity.AppState;

class RegisterLoginCallBack implements EMCallBack {
    RegisterLoginCallBack(BB_TuCeng ma, String username, String password) {
        this.activity = ma;
        this.username = username;
        this.password = password;
    }
    
    final BB_TuCeng activity;
    final String username;
    final String password;
    
    @Override
    public void onSuccess() {
        if (!activity.loggingIn) {
            return;
        }
        
        // commit writes synchronously, so the saved name is stored before MainActivity starts.
        SharedPreferences preferences=activity.getSharedPreferences("denglu",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        Log.e("******", activity.userId);
        editor.putString("name", activity.userId);
        editor.commit();
        
        DemoApplication.getInstance().setUserName(username);
        DemoApplication.getInstance().setPassword(password);
        AppState.initialized = true;
        // If any loading step throws, LoginFailureTask2 runs on the UI thread and the method
        // returns, so MainActivity is never opened.
        try {
            // ** manually load all local groups and conversations
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            
            activity.initContacts();
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new LoginFailureTask2(this));
            return;
        }
        
        // update the current user's nickname
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(DemoApplication.currentUserNick.trim());
        
        if (!updatenick) {
            
        }
        // showVideo is set here only when a visible progress dialog is dismissed.
        if (activity.progressDialog != null && !activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.showVideo = true;
        }
        
        Intent intent1 = new Intent(activity, MainActivity.class);
        activity.startActivity(intent1);
        activity.finish();
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, final String message) {
        if (!activity.loggingIn) {
            return;
        }

        // The error code and message are not passed on; only this callback is.
        activity.runOnUiThread(new LoginFailedRunnable(this));
    }

}
