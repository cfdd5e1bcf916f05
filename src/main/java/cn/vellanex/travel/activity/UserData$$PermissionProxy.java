/*
 * Routes permission results for UserData by request code. Code 2 goes to openCamera or
 * onCameraDenied, and code 3 to openGallery or onStorageDenied. These match the codes the
 * permission requests pass, and any other code is ignored.
 */
package cn.vellanex.travel.activity;

import com.zhy.m.permission.PermissionProxy;

public class UserData$$PermissionProxy implements PermissionProxy<UserData> {
  public void grant(UserData o, int requestCode) {
    switch(requestCode) {
      case 2:
       o.openCamera();
       break;
      case 3:
       o.openGallery();
       break;
      default:
       break;
    }
  }

  public void denied(UserData o, int requestCode) {
    switch(requestCode) {
      case 2:
       o.onCameraDenied();
       break;
      case 3:
       o.onStorageDenied();
       break;
      default:
       break;
    }
  }
}
