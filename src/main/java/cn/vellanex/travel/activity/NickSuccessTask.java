/*
 * UI-thread task that UpdateNickTask posts after a successful nickname update; it toasts the
 * success string on the profile screen.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class NickSuccessTask
implements Runnable
{

 NickSuccessTask(UpdateNickTask paramUpdateNickTask)
 {
   this.task = paramUpdateNickTask;
 }

 public void run()
 {
   Toast.makeText(this.task.profile, this.task.profile.getString(R.string.toast_updatenick_success), Toast.LENGTH_SHORT).show();
 }

 final UpdateNickTask task;
}
