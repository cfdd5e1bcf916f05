/*
 * Downloads the update package on a background thread from the URL in the activity's updateInfo,
 * feeding the progress dialog as it goes, then waits three seconds before asking the activity to
 * install the file and closing the dialog.
 */
package cn.vellanex.travel.activity;

import android.app.ProgressDialog;
import android.os.Message;

import cn.vellanex.travel.update.ApkDownloader;

import java.io.File;

/**
 * 后台下载apk文件的线程
 */
class ApkDownloadThread extends Thread {
    final WoDeSheZi activity;
    final ProgressDialog progressDialog;

    ApkDownloadThread(WoDeSheZi woDeSheZi, ProgressDialog progressDialog) {
        this.activity = woDeSheZi;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            File file = ApkDownloader.downloadApk(this.activity.updateInfo.getDownloadUrl(), this.progressDialog);
            sleep(3000);
            this.activity.installApk(file);
            this.progressDialog.dismiss();
        } catch (Exception e) {
            // Any exception in the download, the wait or the install ends up here and is reported
            // as message what 4 on the activity's updateHandler.
            Message msg = new Message();
            msg.what = 4;
            this.activity.updateHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
