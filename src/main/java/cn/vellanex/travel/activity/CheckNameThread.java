/*
 * Background thread that submits the user's real-name details: it builds a form from
 * AppState.userAddress, the trimmed name and ID fields and the stored text, posts it with
 * HttpUtils2 and hands the reply to the given Handler.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class CheckNameThread extends Thread
{

  CheckNameThread(Wo_RenZheng paramWoRenZheng, Handler paramHandler)
  {
    this.certification = paramWoRenZheng;
    this.handler = paramHandler;
  }

  public void run()
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("userid", AppState.userAddress);
    localHashMap.put("realname", this.certification.nameEdit.getText().toString().trim());
    localHashMap.put("cardid", this.certification.idEdit.getText().toString().trim());
    localHashMap.put("beizhu", this.certification.text);
    String str = HttpUtils2.post(localHashMap, "http://api.app-server.example:8181/a/usera/checkName");
    // The reply goes out as what 1 with the untrimmed reply as obj, the form CertResultHandler
    // checks for and trims.
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.handler.sendMessage(localMessage);
  }

  final Wo_RenZheng certification;
  final Handler handler;
}
