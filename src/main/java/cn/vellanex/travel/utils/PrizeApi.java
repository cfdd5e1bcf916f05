/*
 * Two fire-and-forget requests through OkHttpUtils. requestPrize sends the user id to the lottery
 * endpoint; PrizeCallback and a PrizeHandler bound to the given context then open JinBiActivity
 * when coins are won. requestCoinTransfer sends the user id with a fixed condition, and
 * TransferCallback only logs the result.
 */
package cn.vellanex.travel.utils;

import android.content.Context;
import android.os.Handler;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

/**
 * 文件说明：获取抽奖金币的工具类
 */

public class PrizeApi {

    /**
     * 获取抽奖金币
     *
     * @param context 用于启动页面的上下文
     */
    public static void requestPrize(Context context) {
        // 用于线程通信的工具
        final Handler handler = new PrizeHandler(context);

        LogUtil.error("开始获取");
        // Read from AppState at call time, so the request uses whoever is current then.
        String uId = AppState.userAddress;
        // The URL is a literal equal to ApiUrls.baseUrl plus a path, so changing baseUrl does not
        // redirect this request.
        OkHttpUtils
                .download()
                .url("http://api.travelapp.example:8181/a/common/choujiang")
                .addParams("userid", uId)
                .build()
                .execute(new PrizeCallback(handler));
    }

    /**
     * 获取转账金币
     */
    public static void requestCoinTransfer() {
        // Same address as ApiUrls.transferCoinUrl, written out as a literal.
        OkHttpUtils
                .download()
                .url("http://api.travelapp.example:8181/a/discover/zhuanjinbi")
                .addParams("userid", AppState.userAddress)
                .addParams("tiaojian", "fenxiang")
                .build()
                .execute(new TransferCallback());
    }
}
