/*
 * Posts the user id to the my-home endpoint on a background thread, logs the id, and sends the raw
 * reply to meFragment's handler tagged as what 3.
 */
package cn.vellanex.travel.fragment;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class LoadMeHomeThread extends Thread{

    final Wo meFragment;

    LoadMeHomeThread(Wo meFragment) {
        this.meFragment = meFragment;
    }


	@Override
	public void run() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        Log.e("WoFragment", "请求网络的ID--" + AppState.userAddress);

        String result = HttpUtils2.sendPost(map, "http://api.travel-app.example:8181/a/my/home");

        Message message = new Message();
        // 3 tells this reply apart on the shared handler from report (1), contact count (2) and
        // jinbi (4).
        message.what = 3;
        message.obj = result;
        meFragment.handler.sendMessage(message);
	}
}
