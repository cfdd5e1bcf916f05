/*
 * Click handler that only closes the profile screen's popupWindow, the same one CitySelectListener
 * closes.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class DismissDialogListener
  implements View.OnClickListener
{

  DismissDialogListener(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void onClick(View paramView)
  {
    this.profile.popupWindow.dismiss();
  }

  final WoDeZiLiao profile;
}
