package cn.vellanex.travel.activity;

import com.zhy.m.permission.PermissionProxy;

public class MyPicTureUp$$PermissionProxy implements PermissionProxy<MyPicTureUp> {
    @Override
    public void grant(MyPicTureUp target, int requestCode) {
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
    public void denied(MyPicTureUp target, int requestCode) {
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
