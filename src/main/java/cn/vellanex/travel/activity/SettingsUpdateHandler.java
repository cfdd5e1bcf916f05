/*
 * Maps update-check message codes to settings-screen UI: 0 and 2 toast, 1 opens the upgrade
 * dialog.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingsUpdateHandler extends Handler
{

  SettingsUpdateHandler(WoDeSheZi paramWoDeSheZi)
  {
    this.settings = paramWoDeSheZi;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
      Toast.makeText(this.settings.getApplicationContext(), "不需要更新", Toast.LENGTH_SHORT).show();
      return;
    case 1:
      this.settings.showUpgradeDialog();
      return;
    case 2:
      Toast.makeText(this.settings.getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
      return;
    // Case 4 has no statements and falls out of the switch to the download-failure toast; every
    // other unlisted value returns in default.
    case 4:
    }
    Toast.makeText(this.settings.getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
  }

  final WoDeSheZi settings;
}
