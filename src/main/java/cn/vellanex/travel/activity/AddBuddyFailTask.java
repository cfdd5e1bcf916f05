/*
 * Shows a friend-request failure on the UI: it dismisses the owning activity's progress dialog,
 * then toasts the failure string resource.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StringUtils;

class AddBuddyFailTask
implements Runnable
{

 AddBuddyFailTask(FriendRequestRunnable activity)
 {
   this.owner = activity;
 }

 public void run()
 {
   this.owner.activity.progressDialog.dismiss();
   String str1 = this.owner.activity.getResources().getString(R.string.Request_add_buddy_failure);
   StringUtils.showToast(this.owner.activity, str1);
 }

 final FriendRequestRunnable owner;
}
