/*
 * PickerView selection listener that copies the selected string into the profile screen's sexView.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils.PickerView;

class CityPickerCallback
implements PickerView.OnSelectListener
{

 CityPickerCallback(WoDeZiLiao paramWoDeZiLiao)
 {
   this.profile = paramWoDeZiLiao;
 }

 public void onSelect(String paramString)
 {
   this.profile.sexView.setText(paramString);
 }

 final WoDeZiLiao profile;
}
