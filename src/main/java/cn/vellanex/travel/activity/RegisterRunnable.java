/*
 * Creates the chat account from userData's userName and userPassword, then posts the success or
 * error follow-up to the UI thread.
 */
package cn.vellanex.travel.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

// 创建环信用户
class RegisterRunnable implements Runnable {
    final UserData userData;

    RegisterRunnable(UserData data) {
        this.userData = data;
    }

    public void run() {
        try {
            EMChatManager.getInstance().createAccountOnServer(this.userData.userName, this.userData.userPassword);
            this.userData.runOnUiThread(new RegisterSuccessRunnable(this));
        } catch (EaseMobException e) {
            // Only EaseMobException is caught; it is handed on so the error runnable can read its
            // code.
            this.userData.runOnUiThread(new RegisterErrorRunnable(this, e));
        }
    }
}
