/*
 * Positive dialog button listener that starts the settings screen's download service through
 * WoDeSheZi.startDownloadService, passing on no dialog state.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class PositiveClickListener
  implements DialogInterface.OnClickListener
{

  PositiveClickListener(WoDeSheZi paramWoDeSheZi)
  {
    this.settings = paramWoDeSheZi;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.settings.startDownloadService();
  }

  final WoDeSheZi settings;
}
