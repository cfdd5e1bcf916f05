/*
 * Clears the settings screen's cache when the dialog button is pressed.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class ClearCacheClickListener
  implements DialogInterface.OnClickListener
{

  ClearCacheClickListener(WoDeSheZi paramWoDeSheZi)
  {
    this.settings = paramWoDeSheZi;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.settings.clearCache();
    // The size is read after clearCache so the label shows the value left after clearing.
    this.settings.tvHuanCunNum.setText(WoDeSheZi.getCacheSize(this.settings));
  }

  final WoDeSheZi settings;
}
