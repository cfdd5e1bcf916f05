/*
 * Click handler that copies the city picker's string into cityView and then closes the shared
 * popupWindow.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class CitySelectListener
  implements View.OnClickListener
{

  CitySelectListener(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void onClick(View paramView)
  {
    String str1 = this.profile.cityPicker.getCity_strings();
    this.profile.cityView.setText(str1);
    this.profile.popupWindow.dismiss();
  }

  final WoDeZiLiao profile;
}
