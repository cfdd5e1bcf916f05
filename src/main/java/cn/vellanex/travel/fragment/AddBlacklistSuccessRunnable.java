/*
 * Runs on the UI thread after a successful blacklist add: it closes the progress dialog, toasts
 * the success text and asks HaoYou to refresh its contacts.
 */
package cn.vellanex.travel.fragment;

import android.widget.Toast;

class AddBlacklistSuccessRunnable implements Runnable{

    final AddBlacklistRunnable task ;

    AddBlacklistSuccessRunnable(AddBlacklistRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.friends, task.successMessage, Toast.LENGTH_SHORT).show();
        task.friends.refreshContacts();
    }
}
