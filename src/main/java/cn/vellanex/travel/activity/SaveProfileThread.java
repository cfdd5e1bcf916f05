/*
 * Background thread that saves the profile form: it gathers the trimmed text of each profile view
 * plus pendingText, posts them in one HttpUtils2 request, then updates the chat nickname and
 * reports the reply to the Handler.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class SaveProfileThread extends Thread
{

  SaveProfileThread(WoDeZiLiao paramWoDeZiLiao, Handler paramHandler)
  {
    this.profile = paramWoDeZiLiao;
    this.handler = paramHandler;
  }

  public void run()
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("userid", AppState.userAddress);
    // pendingText is sent as is, untrimmed; UploadCallback2 fills it with the upload reply.
    localHashMap.put("c_blogname", this.profile.pendingText);
    localHashMap.put("c_blognick", this.profile.nicknameView.getText().toString().trim());
    localHashMap.put("c_sex", this.profile.sexView.getText().toString().trim());
    localHashMap.put("c_birthday", this.profile.birthdayView.getText().toString().trim());
    localHashMap.put("city", this.profile.cityView.getText().toString().trim());
    localHashMap.put("user_info", this.profile.signatureView.getText().toString().trim());
    localHashMap.put("career", this.profile.careerView.getText().toString().trim());
    String str = HttpUtils2.post(localHashMap, "http://api.app-server.example:8181/a/common/data");
    // The nickname update runs only for non-empty text, on this background thread, after the save
    // request has returned.
    if (!this.profile.nicknameView.getText().toString().trim().isEmpty())
      this.profile.updateNickname(this.profile.nicknameView.getText().toString().trim());
    // what 1 carries the untrimmed reply.
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.handler.sendMessage(localMessage);
  }

  final WoDeZiLiao profile;
  final Handler handler;
}
