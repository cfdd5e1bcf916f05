/*
 * InputDialog callback that fills the profile screen's career field.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.utils.InputDialog;

class CareerCallback
  implements InputDialog.InputCallback
{

  CareerCallback(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void back(String paramString)
  {
    // Empty input is rejected with a long toast and leaves careerView as it was; otherwise the
    // text is shown and a success toast follows.
    if ((paramString.equals("")) || (paramString.isEmpty()))
      Toast.makeText(this.profile, "职业不能为空哦~", Toast.LENGTH_LONG).show();
    else
    {
      this.profile.careerView.setText(paramString);
      Toast.makeText(this.profile, "添加成功~", Toast.LENGTH_LONG).show();
    }
  }

  final WoDeZiLiao profile;
}
