/*
 * Runnable that SettingsChatCallback.onError posts to the settings screen's UI thread.
 */
package cn.vellanex.travel.activity;

class ErrorUiTask
implements Runnable
{

 ErrorUiTask(SettingsChatCallback SettingsChatCallback)
 {
   this.parentListener = SettingsChatCallback;
 }

 public void run()
 {
 }

 final SettingsChatCallback parentListener;
}
