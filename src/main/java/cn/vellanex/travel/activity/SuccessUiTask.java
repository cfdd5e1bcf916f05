/*
 * Runnable that SettingsChatCallback.onSuccess posts to the settings screen's UI thread.
 */
package cn.vellanex.travel.activity;

class SuccessUiTask
implements Runnable
{

 SuccessUiTask(SettingsChatCallback SettingsChatCallback)
 {
   this.parentListener = SettingsChatCallback;
 }

 public void run()
 {
 }

 final SettingsChatCallback parentListener;
}
