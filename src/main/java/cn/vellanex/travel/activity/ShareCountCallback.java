/*
 * Receives the reply to the lottery-count request that ShareResultListener starts. Both success
 * and failure are only logged at error level. Nothing in the UI or app state changes.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

class ShareCountCallback extends StringCallback {
    final ShareResultListener parentListener;

    ShareCountCallback(ShareResultListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        LogUtil.error("七夕游戏分享异常");
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.error("七夕游戏分享异成功" + response);
    }
}
