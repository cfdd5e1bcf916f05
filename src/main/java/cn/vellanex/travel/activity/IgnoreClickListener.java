/*
 * Dialog button listener for the settings screen whose onClick runs no code, so pressing it
 * changes nothing here.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class IgnoreClickListener
implements DialogInterface.OnClickListener
{

 IgnoreClickListener(WoDeSheZi paramWoDeSheZi)
 {
   this.settings = paramWoDeSheZi;
 }

 public void onClick(DialogInterface paramDialogInterface, int paramInt)
 {
 }

 final WoDeSheZi settings;
}
