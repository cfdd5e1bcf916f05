/*
 * InputDialog callback for the nickname field of the profile screen.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.utils.InputDialog;

class NicknameCallback
  implements InputDialog.InputCallback
{

  NicknameCallback(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void back(String paramString)
  {
    // An empty string keeps the old nickname and prompts with a long toast; other text goes into
    // nicknameView, which SaveProfileThread reads.
    if ((paramString.equals("")) || (paramString.isEmpty()))
      Toast.makeText(this.profile, "给自己起个漂亮的名字吧！", Toast.LENGTH_LONG).show();
    else
    {
      this.profile.nicknameView.setText(paramString);
      Toast.makeText(this.profile, "修改成功,大家可以找到你了！", Toast.LENGTH_LONG).show();
    }
  }

  final WoDeZiLiao profile;
}
