/*
 * Dialog button listener for the settings screen whose onClick runs no code, leaving all state
 * unchanged.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class SilentClickListener
implements DialogInterface.OnClickListener
{

 SilentClickListener(WoDeSheZi paramWoDeSheZi)
 {
   this.settings = paramWoDeSheZi;
 }

 public void onClick(DialogInterface paramDialogInterface, int paramInt)
 {
 }

 final WoDeSheZi settings;
}
