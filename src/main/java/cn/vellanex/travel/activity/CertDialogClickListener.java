/*
 * Routes a choice from a two-item list dialog on the certification screen to the camera or gallery
 * method of Wo_RenZheng.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class CertDialogClickListener
implements DialogInterface.OnClickListener
{

 CertDialogClickListener(Wo_RenZheng paramWoRenZheng)
 {
   this.certification = paramWoRenZheng;
 }

 public void onClick(DialogInterface paramDialogInterface, int paramInt)
 {
   switch (paramInt)
   {
   case 0:
     this.certification.openCamera(paramDialogInterface);
     break;
   case 1:
     this.certification.openGallery(paramDialogInterface);
     break;
   // Any other value, such as a negative button id, is ignored.
   default:
     break;
   }
 }

 final Wo_RenZheng certification;
}
