/*
 * From a background thread, posts the user id to ApiUrls.myHomeUrl, logs it, and sends the raw
 * reply as a what 1 message to the given handler. A handler such as FriendsResultHandler passes
 * that reply to HaoYou.parseUserInfo.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class UploadUserIdThread extends Thread {

    final HaoYou friends;
    final Handler handler;

    UploadUserIdThread(HaoYou friends, Handler handler) {
        this.friends = friends;
        this.handler = handler;
    }


	@Override
	public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        Log.e("HaoYou上传自己id--", AppState.userAddress);
        String result = HttpUtils2.sendPost(map, ApiUrls.myHomeUrl);
        // what 1 is the only code FriendsResultHandler acts on, so changing it here would make
        // that handler ignore the reply.
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
	}
}
