/*
 * Handles the lottery reply. It parses the body as JSON and reads its jinbi field. Unless that
 * value is the string "0", it sends it to the Handler as a what=1 message, which PrizeHandler
 * turns into opening JinBiActivity.
 */
package cn.vellanex.travel.utils;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;
import okhttp3.Call;

final class PrizeCallback extends StringCallback {
    final Handler handler;

    PrizeCallback(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failure is only logged; no message is sent, so no screen opens.
        LogUtil.error("抽奖金币请求失败");
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.error("抽奖金币请求成功-----" + response);
        try {
            // Surrounding whitespace is trimmed before parsing; malformed JSON or a missing jinbi
            // key lands in the catch and sends nothing.
            JSONObject jsonObject = new JSONObject(response.toString().trim());
            String jinbi = jsonObject.getString("jinbi");

            LogUtil.error(jinbi + "------------------");
            // The comparison is on the string, so "0" is skipped but "00" or "0.0" would still be
            // sent.
            if (!"0".equals(jinbi)) {
                // 消息
                Message message = new Message();
                // Must match the what == 1 check in PrizeHandler.
                message.what = 1;
                message.obj = jinbi;
                handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
