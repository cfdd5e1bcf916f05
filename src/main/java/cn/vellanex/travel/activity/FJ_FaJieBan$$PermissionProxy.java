package cn.vellanex.travel.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * Maps request codes 2 and 3 to the FJ_FaJieBan grant and denial handlers; other codes are ignored.
 */
public class FJ_FaJieBan$$PermissionProxy implements PermissionProxy<FJ_FaJieBan> {
  public void grant(FJ_FaJieBan o, int requestCode) {
    switch(requestCode) {
      case 2:
       o.openCamera();
       break;
      case 3:
       o.openAlbum();
       break;
      default:
       break;
    }
  }

  public void denied(FJ_FaJieBan o, int requestCode) {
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
