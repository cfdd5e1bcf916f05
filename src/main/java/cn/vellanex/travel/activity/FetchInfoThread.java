/*
 * Background thread that loads the current user's profile: it posts only the userid from
 * AppState.userAddress through HttpUtils2, logs the reply, and forwards it to the Handler.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils_fei.common.LogUtil;

class FetchInfoThread extends Thread
{

  FetchInfoThread(WoDeZiLiao paramWoDeZiLiao, Handler paramHandler)
  {
    this.profile = paramWoDeZiLiao;
    this.handler = paramHandler;
  }

  public void run()
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("userid", AppState.userAddress);
    String str = HttpUtils2.post(localHashMap, "http://api.app-server.example:8181/a/my/information");
    LogUtil.debug(str + "--------");
    // The message uses what 1 with the untrimmed reply as obj, matching the what-1 check in
    // UploadResultHandler, which trims it.
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.handler.sendMessage(localMessage);
  }

  final WoDeZiLiao profile;
  final Handler handler;
}
