/*
 * Download callback for saving an image: the file is written to the directory and name given to
 * the constructor, and the outcome is reported with a short toast on the ShowImage activity.
 */
package cn.vellanex.travel.activity;

import android.content.Context;

import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.FileCallback;

import java.io.File;

class SaveImageCallback extends FileCallback {
    final SaveImageClickListener clickListener;

    SaveImageCallback(SaveImageClickListener saveImageClickListener, String destDir, String destFileName) {
        super(destDir, destFileName);
        this.clickListener = saveImageClickListener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Any download failure only shows the save-failed toast.
        ToastUtils.showShort((Context) this.clickListener.activity, (CharSequence) "保存失败");
    }

    @Override
    public void onResponse(File file, int id) {
        // The media scan makes the saved file visible to gallery apps; it runs before the success
        // toast.
        ApkInstaller.scanMedia(this.clickListener.activity, new String[]{file.toString()});
        ToastUtils.showShort((Context) this.clickListener.activity, (CharSequence) "保存成功");
    }
}
