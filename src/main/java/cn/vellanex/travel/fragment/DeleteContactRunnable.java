/*
 * Deletes one contact away from the UI thread in three steps: on the chat server, in the local
 * UserDao database, and from the in-memory contact list. It then posts
 * DeleteContactSuccessRunnable or DeleteContactErrorRunnable back through HaoYou.
 */
package cn.vellanex.travel.fragment;

import android.app.ProgressDialog;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

class DeleteContactRunnable implements Runnable {

    final HaoYou friends;
    final User user;
    final ProgressDialog dialog;
    final String message;

    DeleteContactRunnable(HaoYou friends, User user, ProgressDialog dialog, String message) {
        this.friends = friends;
        this.user = user;
        this.dialog = dialog;
        this.message = message;
    }


    @Override
    public void run() {

        // Any exception skips the remaining steps. A server failure leaves the local database and
        // cache untouched, but a later failure can leave the server and local copies out of step.
        try {
            // 删除此联系人
            EMContactManager.getInstance().deleteContact(user.getUsername());
            // 删除本地联系人
            new UserDao(friends).deleteContact(user.getUsername());
            ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().remove(user.getUsername());
            // The success path needs the UI thread because it changes the adapter.
            friends.runOnUiThread(new DeleteContactSuccessRunnable(this));

        } catch (final Exception e) {
            friends.runOnUiThread(new DeleteContactErrorRunnable(this, e));

        }
    }
}
