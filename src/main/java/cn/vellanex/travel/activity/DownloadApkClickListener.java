/*
 * Dialog button listener that logs the update choice under the settings screen's TAG and then
 * starts the APK download through WoDeSheZi.downloadApk.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.util.Log;

class DownloadApkClickListener
  implements DialogInterface.OnClickListener
{

  DownloadApkClickListener(WoDeSheZi paramWoDeSheZi)
  {
    this.settings = paramWoDeSheZi;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Log.i(this.settings.TAG, "下载apk,更新");
    this.settings.downloadApk();
  }

  final WoDeSheZi settings;
}
