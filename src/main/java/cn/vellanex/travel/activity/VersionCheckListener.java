/*
 * Compares the server's version answer with the installed app. The JSON fields are stored on
 * MainActivity; a newer server code leads to a direct download on Wi-Fi or an update dialog
 * otherwise, unless the stored day equals the current one.
 */
package cn.vellanex.travel.activity;

import android.content.SharedPreferences;

import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.DateUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.NetworkUtils;

import com.android.volley.Response;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckListener implements Response.Listener {
    final MainActivity activity;

    VersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleVersionResponse((String) response);
    }

    public void handleVersionResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Names are crossed: versionName receives the server's versionCode string and
            // newVersion receives its versionName.
            activity.versionName = obj.getString("versionCode");
            activity.apkUrl = obj.getString("apkUrl");
            activity.newVersion = obj.getString("versionName");

            // deviceId is checked too, so a null deviceId skips the update check altogether.
            if (activity.deviceId != null && activity.apkUrl != null
                    && activity.versionName != null) {
                int locationVersionCode = ApkInstaller.getVersionCode(activity);
                int webVersionCode = Integer.valueOf(activity.versionName)
                        .intValue();
                // For example, installed code 5 and server "7" gives 5 < 7, so an update is
                // considered; equal codes do nothing.
                if (locationVersionCode < webVersionCode) {
                    activity.startDate = new Date(System.currentTimeMillis());
                    activity.pendingCount = DateUtils.getDay(activity.startDate);
                    LogUtil.debug("day--" + activity.pendingCount);
                    SharedPreferences preferences = activity
                            .getSharedPreferences("day", 0);
                    // the update prompt is shown at most once per stored day
                    int newDay = preferences.getInt("day", 10086);
                    LogUtil.debug("newDay--" + newDay);
                    // pendingCount is compared with the stored day, or with 10086 when none was
                    // saved; SaveDayClickListener writes this key.
                    if (activity.pendingCount != newDay) {
                        if (NetworkUtils.isWifiConnected(activity)) {
                            activity.startDownload();
                        } else {
                            activity.showUpdateDialog();
                        }
                    }
                }
            }

        } catch (JSONException e1) {
            // A missing field skips the whole check; only the stack trace is printed.
            e1.printStackTrace();
        }
    }
}
