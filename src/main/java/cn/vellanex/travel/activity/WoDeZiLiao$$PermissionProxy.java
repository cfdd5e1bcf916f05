/*
 * Routes MPermissions results for this activity: request code 2 goes to the camera callbacks and
 * code 3 to the storage callbacks, matching the codes that its request methods pass.
 */
package cn.vellanex.travel.activity;

import com.zhy.m.permission.PermissionProxy;

public class WoDeZiLiao$$PermissionProxy implements PermissionProxy<WoDeZiLiao> {
    @Override
    public void grant(WoDeZiLiao target, int requestCode) {
        // Any other request code falls through both switches and does nothing.
        switch (requestCode) {
            case 2:
                target.onCameraGranted();
                break;
            case 3:
                target.onStorageGranted();
                break;
        }
    }

    @Override
    public void denied(WoDeZiLiao target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.onCameraDenied();
                break;
            case 3:
                target.onStorageDenied();
                break;
        }
    }
}
