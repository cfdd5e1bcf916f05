/*
 * Receives the version-check reply from Volley, parses it as JSON into WoDeSheZi's version fields,
 * and either opens the update dialog or shows a toast saying the app is already current.
 */
package cn.vellanex.travel.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

class VersionCheckListener2 implements Response.Listener {
    final WoDeSheZi owner;

    VersionCheckListener2(WoDeSheZi helper) {
        this.owner = helper;
    }

    @Override
    public void onResponse(Object response) {
        parseVersionInfo((String) response);
    }

    public void parseVersionInfo(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // verName holds the server's versionCode string, which is parsed as an integer below.
            this.owner.verName = obj.getString("versionCode");
            this.owner.apkUrl = obj.getString("apkUrl");
            this.owner.newVersionName = obj.getString("versionName");
            if (this.owner.curVer != null && this.owner.apkUrl != null && this.owner.verName != null) {
                // Example: with installed code 5 and server "7", the dialog opens; with server "5"
                // or "4", the up-to-date toast shows the installed version name.
                if (ApkInstaller.getVersionCode(this.owner) < Integer.valueOf(this.owner.verName).intValue()) {
                    this.owner.showUpdateConfirmDialog();
                } else {
                    ToastUtils.showSingleton(this.owner, "已经是最新版本:" + ApkInstaller.getVersionName(this.owner));
                }
            }
        } catch (JSONException e) {
            // A missing key or a malformed body ends here and shows the update-check-failed toast.
            e.printStackTrace();
            ToastUtils.showSingleton(this.owner, "检查更新失败");
        }
    }
}
