/*
 * Background form post that asks the server to award coins, keyed by AppState.userAddress with the
 * condition value jiahaoyou; SendSuccessRunnable starts it after a send succeeds.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import java.util.HashMap;

/**
 * 请求奖励金币
 */
class AwardCoinThread extends Thread {
    /**
     * Used to reach the owning request's userId for the log line and its activity for resources.
     */
    final SendSuccessRunnable sendSuccess;

    AwardCoinThread(SendSuccessRunnable sendSuccessRunnable) {
        super();
        this.sendSuccess = sendSuccessRunnable;
    }

    @Override
    public void run() {
        super.run();
        LogUtil.error("///////*****" + this.sendSuccess.owner.userId);
        this.sendSuccess.owner.activity.getResources().getString(R.string.send_successful);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        map.put("tiaojian", "jiahaoyou");
        HttpUtils2.post(map, "http://api.service.example:8181/a/discover/zhuanjinbi");
    }
}
