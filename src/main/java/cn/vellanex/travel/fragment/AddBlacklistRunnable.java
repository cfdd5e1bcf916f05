/*
 * Adds one user to the chat SDK blacklist away from the UI thread. It then posts a success or
 * error runnable back through the HaoYou activity, passing itself so those runnables can read the
 * dialog, the activity and the messages.
 */
package cn.vellanex.travel.fragment;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddBlacklistRunnable implements Runnable {

    final HaoYou friends;
    final String username;
    final ProgressDialog dialog;
    final String successMessage;
    final String errorMessage;

    AddBlacklistRunnable(HaoYou friends, String username, ProgressDialog dialog, String successMessage, String errorMessage) {
        this.friends = friends;
        this.username = username;
        this.dialog = dialog;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }


    @Override
    public void run() {
        try {
            // 加入到黑名单
            EMContactManager.getInstance().addUserToBlackList(username, false);
            // This is reached only when the SDK call returned without throwing. The follow-up goes
            // through runOnUiThread because it dismisses a dialog and shows a toast.
            friends.runOnUiThread(new AddBlacklistSuccessRunnable(this));

        } catch (EaseMobException e) {
            e.printStackTrace();
            friends.runOnUiThread(new AddBlacklistErrorRunnable(this));
        }

    }
}
