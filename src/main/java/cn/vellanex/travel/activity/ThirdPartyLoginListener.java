/*
 * Turns a third-party profile result into a ThirdPartyUser on Login and starts the avatar
 * download. It first replaces any visible dialog with a new progress dialog, then reads id, avatar
 * URL and nickname using platform-specific keys. The values go into unusedText1 to unusedText3,
 * userInfo and headImageName, and downloadHeadImage runs only after all three were read.
 */
package cn.vellanex.travel.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import cn.vellanex.travel.entity.ThirdPartyUser;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyLoginListener implements UMAuthListener {
    final Login login;

    ThirdPartyLoginListener(Login login) {
        this.login = login;
    }

    @Override
    public void onCancel(SHARE_MEDIA arg0, int arg1) {
        Toast.makeText(login.getApplicationContext(), "登录失败，请稍后重试 ",	Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
        Log.e("***********9", String.valueOf(arg0));
        // Both dialogs are closed before progressDialog is replaced, so the old one is not left
        // showing without a reference.
        if (login.oauthProgressDialog.isShowing()) {
            login.oauthProgressDialog.dismiss();
        }
        if (login.progressDialog.isShowing()) {
            login.progressDialog.dismiss();
        }
        login.progressDialog = new ProgressDialog(login);
        login.progressDialog.setMessage("登陆中，请稍候");
        // Touches outside the dialog cannot close it while login proceeds.
        login.progressDialog.setCanceledOnTouchOutside(false);
        login.progressDialog.show();
        if (arg0 == SHARE_MEDIA.QQ) {

            // For SHARE_MEDIA.QQ the keys are openid, profile_image_url and screen_name, read
            // straight from the result map.
            login.userInfo = new ThirdPartyUser();

            try {
                JSONObject jsonObject = new JSONObject(arg2);
                login.unusedText1 = jsonObject.getString("openid");
                login.unusedText2 = jsonObject.getString("profile_image_url");
                login.unusedText3 = jsonObject.getString("screen_name");
                login.headImageName = login.unusedText2;

                login.userInfo.setOpenId(login.unusedText1);
                login.userInfo.setHeadImageUrl(login.unusedText2);
                login.userInfo.setNickname(login.unusedText3);

                login.downloadHeadImage();

            } catch (JSONException e1) {
                // A missing key throws JSONException; the stack trace is printed,
                // downloadHeadImage is skipped and userInfo stays a new object with nothing set.
                e1.printStackTrace();
            }

        }
        if (arg0 == SHARE_MEDIA.SINA) {

            try {
                // For SHARE_MEDIA.SINA the map's result entry is itself a JSON string, parsed a
                // second time; for example result
                // {"id":"42","profile_image_url":"u","screen_name":"n"} gives openId "42".
                String wanted = new JSONObject(arg2).getString("result")
                        .toString();
                JSONObject jsonObject = new JSONObject(wanted);

                login.unusedText1 = jsonObject.getString("id").toString();

                login.unusedText2 = jsonObject.getString("profile_image_url");

                login.unusedText3 = jsonObject.getString("screen_name");

                login.headImageName = login.unusedText2;
                // Here userInfo is replaced only after parsing succeeds, so a failure leaves the
                // previous userInfo in place.
                login.userInfo = new ThirdPartyUser();

                login.userInfo.setOpenId(login.unusedText1);
                login.userInfo.setHeadImageUrl(login.unusedText2);
                login.userInfo.setNickname(login.unusedText3);

                login.downloadHeadImage();

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        if (arg0 == SHARE_MEDIA.WEIXIN) {

            // For SHARE_MEDIA.WEIXIN the keys are openid, headimgurl and nickname.
            login.userInfo = new ThirdPartyUser();
            try {

                JSONObject jsonObject = new JSONObject(arg2);
                login.unusedText1 = jsonObject.getString("openid");

                login.unusedText2 = jsonObject.getString("headimgurl");

                login.unusedText3 = jsonObject.getString("nickname");

                login.headImageName = login.unusedText2;

                login.userInfo.setOpenId(login.unusedText1);
                login.userInfo.setHeadImageUrl(login.unusedText2);
                login.userInfo.setNickname(login.unusedText3);

                login.downloadHeadImage();

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

    }

    @Override
    public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
        Toast.makeText(login.getApplicationContext(), "登录失败，请稍后重试",	Toast.LENGTH_SHORT).show();
    }



}
