/*
 * Background thread that saves the chosen tag ids: it joins them into one string, posts it with
 * the userid via HttpUtils2 and sends the reply to the Handler as a what-1 message.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils.StringUtils;

class SaveTagThread extends Thread
{

  SaveTagThread(Wo_SZBiaoQian paramWoSZBiaoQian, Handler paramHandler)
  {
    this.tagSelection = paramWoSZBiaoQian;
    this.handler = paramHandler;
  }

  public void run()
  {
    // Joins the non-empty selected tags, each followed by a comma
    String str = "";
    // The loop ends only through the return once i reaches the list size; an empty selection posts
    // an empty tag string.
    for (int i = 0; ; i++)
    {
      if (i >= this.tagSelection.selectedTags.size())
      {
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put("userid", AppState.userAddress);
        localHashMap.put("tag", str);
        String str2 = HttpUtils2.post(localHashMap, "http://api.app-server.example:8181/a/usera/setTag");
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = str2;
        this.handler.sendMessage(localMessage);
        return;
      }
      String str1 = str;
      // Example: ids "1", "" and "3" give "1,3,", with a trailing comma.
      if (!StringUtils.isEmpty(this.tagSelection.selectedTags.get(i)))
        str1 = str1 + this.tagSelection.selectedTags.get(i) + ",";
      str = str1;
    }
  }

  final Wo_SZBiaoQian tagSelection;
  final Handler handler;
}
