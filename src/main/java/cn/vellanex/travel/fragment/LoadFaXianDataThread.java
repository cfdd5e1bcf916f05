/*
 * A background thread that sends the current user's id under the key "userid" to
 * ApiUrls.discoverHomeUrl. It hands the raw reply to the given handler as a what 1 message, so
 * parsing happens on that handler's thread.
 */
package cn.vellanex.travel.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class LoadFaXianDataThread extends Thread{

    final FaXian faXian;
    final Handler handler;

    LoadFaXianDataThread(FaXian faXian, Handler handler) {
        this.faXian = faXian;
        this.handler = handler;
    }


	@Override
	public void run(){
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", AppState.userAddress);

        String result = HttpUtils2.sendRequest(map, ApiUrls.discoverHomeUrl);

        // A new Message is built here instead of one taken from the handler's pool; the handler
        // sees the same what and obj either way.
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
	}
}
