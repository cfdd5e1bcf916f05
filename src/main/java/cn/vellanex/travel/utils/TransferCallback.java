/*
 * Callback for the coin transfer request that writes only a debug log on failure or success and
 * never reads the response body.
 */
package cn.vellanex.travel.utils;

import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;
import okhttp3.Call;

final class TransferCallback extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.debug("获取金币的工具类获取失败");
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.debug("获取金币的工具类获取成功");
    }
}
