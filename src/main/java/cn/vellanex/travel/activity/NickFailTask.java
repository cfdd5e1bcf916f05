/*
 * UI-thread task that UpdateNickTask posts when the nickname update fails; it toasts the failure
 * string on the profile screen.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class NickFailTask
  implements Runnable
{

  NickFailTask(UpdateNickTask paramUpdateNickTask)
  {
    this.task = paramUpdateNickTask;
  }

  public void run()
  {
    Toast.makeText(this.task.profile, this.task.profile.getString(R.string.toast_updatenick_fail), Toast.LENGTH_SHORT).show();
  }

  final UpdateNickTask task;
}
