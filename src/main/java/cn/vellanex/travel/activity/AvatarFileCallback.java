/*
 * Receives the downloaded avatar file for BB_TuCeng. On success it goes on to uploadHeadImage. On
 * error it shows a retry toast and dismisses the login dialog, which ends this login attempt.
 */
package cn.vellanex.travel.activity;

import java.io.File;

import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.FileCallback;

class AvatarFileCallback extends FileCallback {
    final BB_TuCeng activity;

    AvatarFileCallback(BB_TuCeng activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showSingleton(activity, "登录失败请重试");
        activity.loginDialog.dismiss();
    }

    @Override
    public void onResponse(File file, int id) {
        activity.uploadHeadImage();
    }
}
