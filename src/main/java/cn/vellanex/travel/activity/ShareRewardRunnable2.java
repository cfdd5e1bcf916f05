/*
 * Asks the server to credit the user for sharing under the condition "fenxiang". It shows a toast
 * when the reply is "88"; any other reply is only logged.
 */
package cn.vellanex.travel.activity;

import android.os.Looper;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;

class ShareRewardRunnable2 implements Runnable {
    final ShareResultListener3 holder;

    ShareRewardRunnable2(ShareResultListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Looper.prepare gives this worker thread a looper for the toast call below, and it throws
        // if the thread already has one.
        Looper.prepare();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        map.put("tiaojian", "fenxiang");
        String result2 = HttpUtils2.request(
                map, "http://api.travelapp.example:8181/a/discover/zhuanjinbi");
        // 88成功
        LogUtil.debug(result2 + "-----------");
        // equals is called on the reply itself, so a null result2 would throw here.
        if (result2.equals("88")) {
            StringUtils.showToast(holder.owner, "获得2金币");
        }
    }
}
