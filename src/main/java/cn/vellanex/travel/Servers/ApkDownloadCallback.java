/*
 * Handles the outcome of the APK download that DownloadServive starts. Progress is only logged as
 * a percentage. A failure shows a toast and stops the service. A finished download installs the
 * file from external storage and then stops the service.
 */
package cn.vellanex.travel.Servers;

import android.content.Intent;

import cn.vellanex.travel.constants.StoragePaths;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.FileUtil;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.FileCallback;

import java.io.File;

import okhttp3.Call;

class ApkDownloadCallback extends FileCallback
{
    final DownloadServive service;

    ApkDownloadCallback(DownloadServive service, String destFileDir, String destFileName)
    {
        super(destFileDir, destFileName);
        this.service = service;
    }

    @Override
    public void inProgress(float progress, long total, int id)
    {
        super.inProgress(progress, total, id);
        // Progress is scaled by 100 and the cast truncates, so 0.375 logs as 37.
        int progressInt = (int) (progress * 100);
        LogUtil.debug("**************" + progressInt + "progress");
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        LogUtil.debug("下载失败");
        ToastUtils.showSingleton(service.getBaseContext(), "网络不稳定");
        Intent intent = new Intent(service.getBaseContext(), DownloadServive.class);
        service.stopService(intent);

    }

    @Override
    public void onResponse(File response, int id)
    {
        // The delivered file is not used. The check looks for vellanex.apk under the external
        // storage path, the same directory and name DownloadServive passes in, and install and
        // stop happen only when that file exists.
        boolean mExists = FileUtil.fileExists(StoragePaths.externalStoragePath + "/vellanex.apk");
        if (mExists)
        {

            ApkInstaller.install(service.getApplicationContext(), new File(StoragePaths.externalStoragePath, "vellanex.apk"));
            Intent intent = new Intent(service.getBaseContext(), DownloadServive.class);
            service.stopService(intent);
        }
    }
}
