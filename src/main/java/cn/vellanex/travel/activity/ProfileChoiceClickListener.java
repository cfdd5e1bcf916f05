/*
 * Routes a two-item list choice on the profile screen to a permission request: index 0 asks for
 * the camera, index 1 for storage.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class ProfileChoiceClickListener
  implements DialogInterface.OnClickListener
{

  ProfileChoiceClickListener(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      this.profile.askCameraPermission(paramDialogInterface);
      break;
    case 1:
      this.profile.askStoragePermission(paramDialogInterface);
      break;
    // Other values, including negative button ids, do nothing.
    default:
      break;
    }
  }

  final WoDeZiLiao profile;
}
