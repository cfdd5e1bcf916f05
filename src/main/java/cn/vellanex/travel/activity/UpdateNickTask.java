/*
 * Sets the chat profile nickname through the SDK helper's user profile manager and reports the
 * result on the UI thread.
 */
package cn.vellanex.travel.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;

class UpdateNickTask
  implements Runnable
{

  UpdateNickTask(WoDeZiLiao paramWoDeZiLiao, String paramString)
  {
    this.profile = paramWoDeZiLiao;
    this.nickname = paramString;
  }

  public void run()
  {
    boolean success = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().updateParseNickName(this.nickname);
    // No result task is posted once the screen is finishing; otherwise false posts NickFailTask
    // and true posts NickSuccessTask.
    if (!this.profile.isFinishing())
      if (!success)
        this.profile.runOnUiThread(new NickFailTask(this));
      else
        this.profile.runOnUiThread(new NickSuccessTask(this));
  }

  final WoDeZiLiao profile;
  final String nickname;
}
