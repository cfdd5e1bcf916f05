/*
 * Receives the profile data from a third-party platform after sign-in and starts the login chain.
 * onComplete closes any open dialogs and shows a new login dialog. It copies the open id, avatar
 * URL and nickname from platform-specific keys into the activity's pending fields and a new
 * ThirdPartyUser, then calls downloadHeadImage. AvatarFileCallback and AvatarStringCallback carry
 * on from there. Errors and cancels only show a toast.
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

class LoginAuthListener implements UMAuthListener {
    final BB_TuCeng loginActivity;

    LoginAuthListener(BB_TuCeng loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
        Log.e("***********9", String.valueOf(media));

        // Earlier dialogs are closed first, so only the new login dialog below stays on screen.
        if (loginActivity.oauthDialog.isShowing()) {
            loginActivity.oauthDialog.dismiss();
        }
        if (loginActivity.loginDialog.isShowing()) {
            loginActivity.loginDialog.dismiss();
        }

        // The dialog is replaced rather than reused. Touches outside cannot close it, but
        // AvatarFileCallback dismisses it when the avatar download fails.
        loginActivity.loginDialog = new ProgressDialog(loginActivity);
        loginActivity.loginDialog.setMessage("登陆中，请稍候");
        loginActivity.loginDialog.setCanceledOnTouchOutside(false);
        loginActivity.loginDialog.show();

        // Each platform names its fields differently, so the branches differ only in which keys
        // they read. A platform other than QQ, SINA and WEIXIN fills nothing and starts no
        // download.
        if (media == SHARE_MEDIA.QQ) {
            JSONObject qq = null;
            loginActivity.currentUser = new ThirdPartyUser();
            try {
                // getString throws JSONException when a key is absent. That skips the rest of the
                // branch, including downloadHeadImage.
                qq = new JSONObject(map);
                //openid
                loginActivity.pendingUrl = qq.getString("openid");
                //profile_image_url
                loginActivity.pendingAvatar = qq.getString("profile_image_url");
                //昵称
                loginActivity.pendingName = qq.getString("screen_name");
                // videoPath also gets the avatar URL. currentUser is fully filled before
                // downloadHeadImage, because AutoLoginThread later reads the open id and nickname
                // from it.
                loginActivity.videoPath = loginActivity.pendingAvatar;

                loginActivity.currentUser.setOpenId(loginActivity.pendingUrl);
                loginActivity.currentUser.setHeadImgUrl(loginActivity.pendingAvatar);
                loginActivity.currentUser.setNickname(loginActivity.pendingName);

                loginActivity.downloadHeadImage();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (media == SHARE_MEDIA.SINA) {
            JSONObject sina = null;
            try {
                sina = new JSONObject(map);
                // The SINA map holds the profile as JSON text under "result", so it is parsed a
                // second time to reach id, profile_image_url and screen_name.
                sina = new JSONObject(sina.getString("result").toString());
                //openid
                loginActivity.pendingUrl = sina.getString("id").toString();
                //profile_image_url
                loginActivity.pendingAvatar = sina.getString("profile_image_url");
                //昵称
                loginActivity.pendingName = sina.getString("screen_name");
                loginActivity.videoPath = loginActivity.pendingAvatar;

                // Here the ThirdPartyUser is created after parsing succeeds. If parsing fails, the
                // previous currentUser is kept, unlike the QQ and WEIXIN branches, which create it
                // before parsing.
                loginActivity.currentUser = new ThirdPartyUser();
                loginActivity.currentUser.setOpenId(loginActivity.pendingUrl);
                loginActivity.currentUser.setHeadImgUrl(loginActivity.pendingAvatar);
                loginActivity.currentUser.setNickname(loginActivity.pendingName);

                loginActivity.downloadHeadImage();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (media == SHARE_MEDIA.WEIXIN) {
            JSONObject weichat = null;
            loginActivity.currentUser = new ThirdPartyUser();
            try {
                // WeChat's keys are openid, headimgurl and nickname, the same names
                // AutoLoginThread sends to the server.
                weichat = new JSONObject(map);
                //openid
                loginActivity.pendingUrl = weichat.getString("openid");
                //headimgurl
                loginActivity.pendingAvatar = weichat.getString("headimgurl");
                //昵称
                loginActivity.pendingName = weichat.getString("nickname");
                loginActivity.videoPath = loginActivity.pendingAvatar;

                loginActivity.currentUser.setOpenId(loginActivity.pendingUrl);
                loginActivity.currentUser.setHeadImgUrl(loginActivity.pendingAvatar);
                loginActivity.currentUser.setNickname(loginActivity.pendingName);

                loginActivity.downloadHeadImage();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Only a toast is shown here. Neither dialog is touched.
        Toast.makeText(loginActivity.getApplicationContext(), "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(loginActivity.getApplicationContext(), "登录失败，请稍后重试 ", Toast.LENGTH_SHORT).show();
    }
}
