/*
 * Uploads avatar bytes through the chat SDK's user profile manager on whatever thread runs it,
 * then posts the returned URL to the UI thread as AvatarResultTask.
 */
package cn.vellanex.travel.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;

class UploadAvatarTask
  implements Runnable
{

  UploadAvatarTask(WoDeZiLiao paramWoDeZiLiao, byte[] paramArrayOfByte)
  {
    this.profile = paramWoDeZiLiao;
    this.avatarBytes = paramArrayOfByte;
  }

  public void run()
  {
    String str = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().uploadUserAvatar(this.avatarBytes);
    this.profile.runOnUiThread(new AvatarResultTask(this, str));
  }

  final WoDeZiLiao profile;
  final byte[] avatarBytes;
}
