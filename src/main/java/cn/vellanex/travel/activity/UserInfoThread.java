/*
 * Loads the user's profile information on a background thread and posts the raw reply as message 1
 * to the given Handler. JinBiHandler passes that reply to the owner's parseUserInfo.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class UserInfoThread extends Thread {
    final JinBiActivity owner;
    final Handler handler;

    UserInfoThread(JinBiActivity owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result = HttpUtils2.request(
                map, "http://api.travelapp.example:8181/a/my/information");
// 请求结果
        Message message = new Message();
        // Code 1 must match what JinBiHandler checks, and a null reply reaching it would throw
        // there on toString.
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
    }
}
