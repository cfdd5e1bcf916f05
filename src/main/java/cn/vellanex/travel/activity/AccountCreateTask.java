/*
 * Registers a chat account on the server from a background runnable, then hands the outcome back
 * to the activity's UI thread: AccountCreatedTask on success, or AccountErrorTask carrying the
 * caught exception on failure.
 */
package cn.vellanex.travel.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class AccountCreateTask implements Runnable {
    AccountCreateTask(BB_TuCeng ma, String username, String password) {
        this.activity = ma;
        this.username = username;
        this.password = password;
    }
    
    final BB_TuCeng activity;
    final String username;
    final String password;

    @Override
    public void run() {
        try {

            // A failure throws EaseMobException, so the success task below is skipped and only the
            // error task is posted.
            EMChatManager.getInstance().createAccountOnServer(username, password);
            activity.runOnUiThread(new AccountCreatedTask(this));
        } catch (final EaseMobException e) {
            activity.runOnUiThread(new AccountErrorTask(this, e));
        }
        
    }
}
