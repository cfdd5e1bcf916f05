/*
 * Dialog button listener that only shows a short toast saying clearing was cancelled; no cache or
 * settings state is touched.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelClearClickListener
implements DialogInterface.OnClickListener
{

 CancelClearClickListener(WoDeSheZi paramWoDeSheZi)
 {
   this.settings = paramWoDeSheZi;
 }

 public void onClick(DialogInterface paramDialogInterface, int paramInt)
 {
   Toast.makeText(this.settings, "已取消清除", Toast.LENGTH_SHORT).show();
 }

 final WoDeSheZi settings;
}
