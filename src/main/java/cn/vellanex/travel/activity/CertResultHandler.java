/*
 * Handles the what-1 message CheckNameThread sends with the server reply: the certification screen
 * closes and the trimmed reply is toasted; other what values are ignored.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CertResultHandler extends Handler
{

  CertResultHandler(Wo_RenZheng paramWoRenZheng)
  {
    this.certification = paramWoRenZheng;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      String str = paramMessage.obj.toString().trim();
      this.certification.finish();
      Toast.makeText(this.certification, str, Toast.LENGTH_SHORT).show();
    }
  }

  final Wo_RenZheng certification;
}
