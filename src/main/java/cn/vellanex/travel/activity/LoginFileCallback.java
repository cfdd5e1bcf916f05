/*
 * Handles a file download during login. On failure it shows a retry message and dismisses the
 * owner's progress dialog. On success it moves on to uploading the head image.
 */
package cn.vellanex.travel.activity;

import java.io.File;

import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.FileCallback;
import okhttp3.Call;

class LoginFileCallback extends FileCallback {
    final Login owner;

    LoginFileCallback(Login owner, String destDir, String destFileName) {
        // The downloaded file is written under the directory and file name passed to this
        // constructor.
        super(destDir, destFileName);
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showSingleton(owner, "登录失败请重试");
        owner.progressDialog.dismiss();
    }

    @Override
    public void onResponse(File response, int id) {
        owner.uploadHeadImage();
    }
}
