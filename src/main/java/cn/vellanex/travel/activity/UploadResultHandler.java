/*
 * Passes the trimmed reply of each what-1 message to the profile screen's fillProfile; other
 * messages are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

class UploadResultHandler extends Handler
{

  UploadResultHandler(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      String str = paramMessage.obj.toString().trim();
      this.profile.fillProfile(str);
    }
  }

  final WoDeZiLiao profile;
}
