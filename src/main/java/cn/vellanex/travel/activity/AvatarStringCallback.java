/*
 * Handles the reply to the avatar upload. On success it stores the trimmed server response in
 * uploadResult and starts AutoLoginThread, which reads that value as the headimgurl parameter. On
 * failure it only shows a network toast.
 */
package cn.vellanex.travel.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatarStringCallback extends RequestCallBack<String> {
    final BB_TuCeng activity;

    AvatarStringCallback(BB_TuCeng activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Toast.makeText(activity, "网络稍差，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("**********88", "保存服务器成功了");
        // This must be assigned before the thread starts, because AutoLoginThread reads it on its
        // own thread.
        activity.uploadResult = responseInfo.result.toString().trim();
        Thread thread = new AutoLoginThread(this);
        thread.start();
    }
}
