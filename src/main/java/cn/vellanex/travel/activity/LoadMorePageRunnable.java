/*
 * Advances FuJinActivity's shared page counter and requests that next page of nearby friends. The
 * reply goes to the static handler as message 2, so it is handled apart from the first-load code
 * 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class LoadMorePageRunnable implements Runnable {
    final LoadMoreRunnable holder;

    LoadMorePageRunnable(LoadMoreRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        // The increment comes before the request, so from page 1 this asks for page 2;
        // RefreshFriendsRunnable resets the same static counter to 1.
        ++FuJinActivity.pageNumber;
        map.put("page", FuJinActivity.pageNumber + "");
        String result = HttpUtils2.request(map,
                "http://nearby.travelapp.example:8385/a/common/friend");
        Message message = new Message();
        message.what = 2;
        message.obj = result;
        FuJinActivity.handler.sendMessage(message);
    }
}
