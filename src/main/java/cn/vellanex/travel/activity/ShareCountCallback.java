package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils_fei.common.FeiLog;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

class ShareCountCallback extends StringCallback {
    final ShareResultListener parentListener;

    ShareCountCallback(ShareResultListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onError(okhttp3.k call, Exception e, int id) {
        FeiLog.error("七夕游戏分享异常");
    }

    @Override
    public void onResponse(String response, int id) {
        FeiLog.error("七夕游戏分享异成功" + response);
    }
}
