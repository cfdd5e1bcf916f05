/*
 * OkHttp string callback for the profile upload.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

class UploadCallback2
  extends StringCallback
{

  UploadCallback2(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  @Override
  public void onError(okhttp3.Call paramCall, Exception paramException, int paramInt)
  {
    // Any failure only toasts; pendingText and the screen are left unchanged.
    Toast.makeText(this.profile, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String paramString, int paramInt)
  {
    Toast.makeText(this.profile, "上传成功！" + paramString.toString().trim(), Toast.LENGTH_SHORT).show();
    // The trimmed reply is stored in pendingText, the value SaveProfileThread posts as c_blogname,
    // before saveProfile runs and the screen finishes.
    this.profile.pendingText = paramString.toString().trim();
    this.profile.saveProfile();
    this.profile.finish();
  }

  final WoDeZiLiao profile;
}
