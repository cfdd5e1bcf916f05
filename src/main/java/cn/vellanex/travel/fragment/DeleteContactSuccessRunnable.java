/*
 * After a deletion succeeds, closes the dialog, removes the user from HaoYou's adapter and
 * notifies it, so the list redraws without that row.
 */
package cn.vellanex.travel.fragment;

/*** 删除好友成功的Runnable*/
class DeleteContactSuccessRunnable implements Runnable{

    final DeleteContactRunnable task;

    DeleteContactSuccessRunnable(DeleteContactRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        task.friends.adapter.remove(task.user);
        task.friends.adapter.notifyDataSetChanged();
    }

}
