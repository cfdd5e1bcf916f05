/*
 * Reports the result of an avatar upload on the UI thread, after UploadAvatarTask passes in the
 * URL the profile manager returned.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

class AvatarResultTask
  implements Runnable
{

  AvatarResultTask(UploadAvatarTask paramUploadAvatarTask, String paramString)
  {
    this.task = paramUploadAvatarTask;
    this.avatarUrl = paramString;
  }

  public void run()
  {
    // A null URL means failure; any non-null value, even an empty one, counts as success.
    if (avatarUrl != null)
      Toast.makeText(task.profile, task.profile.getString(R.string.toast_updatephoto_success), Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(task.profile, task.profile.getString(R.string.toast_updatephoto_fail), Toast.LENGTH_SHORT).show();
  }

  final UploadAvatarTask task;
  final String avatarUrl;
}
