/*
 * InputDialog callback for the signature field of the profile screen.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.utils.InputDialog;

class SignatureCallback
  implements InputDialog.InputCallback
{

  SignatureCallback(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void back(String paramString)
  {
    // An empty string leaves signatureView unchanged and shows a prompt toast; other text is shown
    // there and confirmed, and SaveProfileThread sends it as user_info.
    if ((paramString.equals("")) || (paramString.isEmpty()))
      Toast.makeText(this.profile, "写出您的签名，做个有个性的人吧！", Toast.LENGTH_LONG).show();
    else
    {
      this.profile.signatureView.setText(paramString);
      Toast.makeText(this.profile, "确认成功，此后您是个有个性的人了！", Toast.LENGTH_LONG).show();
    }
  }

  final WoDeZiLiao profile;
}
