/*
 * Handles what-1 reply messages for the profile screen.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class EmptyResultHandler extends Handler
{

  EmptyResultHandler(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      // Only a trimmed reply other than the exact string 88 triggers the failure toast; nothing is
      // shown otherwise.
      if (!paramMessage.obj.toString().trim().equals("88"))
        Toast.makeText(this.profile, "修改失败！！！", Toast.LENGTH_SHORT).show();
    }
  }

  final WoDeZiLiao profile;
}
