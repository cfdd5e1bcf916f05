/*
 * Runs the app update as a started service that refuses binding. Each start command reads the
 * apkUrl extra and starts an HTTP GET through OkHttpUtils with an ApkDownloadCallback. That
 * callback saves the file as vellanex.apk under the external storage path, installs it and stops
 * this service.
 */
package cn.vellanex.travel.Servers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.vellanex.travel.constants.StoragePaths;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

/**
 * 下载新版本apk并安装的服务
 */
public class DownloadServive extends Service
{
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The system passes a null intent when it restarts the service after its process was
        // killed. With no URL to fetch, the service stops and asks not to be restarted.
        if (intent == null)
        {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String apkUrl = intent.getStringExtra("apkUrl");
        startDownload(apkUrl);
        // Service's default return is START_STICKY, so a service killed mid-download may be
        // restarted with the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String apkUrl)
    {
        LogUtil.debug("开始下载");
        OkHttpUtils.get().url(apkUrl)
                .build().execute(new ApkDownloadCallback(this,StoragePaths.externalStoragePath,"vellanex.apk"));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Intent intent = new Intent(getBaseContext(), DownloadServive.class);
        stopService(intent);
    }


}
