package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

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
      paramMessage.obj.toString().trim();
    }
  }

  final WoDeZiLiao profile;
}
