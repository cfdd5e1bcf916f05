package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls2;
import cn.vellanex.travel.utils.HttpUtils2;

class MyJeBanThread extends Thread {

    final B_All fragment;
    final Handler handler;

    MyJeBanThread(B_All fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

	@Override
	public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        String result = HttpUtils2.post(map, ApiUrls2.myJbFirstUrl);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
	}
}
