/*
 * Reacts to the outcome of a game share. On success it asks the server to add a lottery attempt
 * for the user and closes the owner screen. Errors and cancels only show a toast naming the
 * platform.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

class GameShareListener implements com.umeng.socialize.UMShareListener {
    final GameFenxiang owner;

    GameShareListener(GameFenxiang owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The request runs asynchronously through GameShareCallback, which only logs the result,
        // so finish() below runs without waiting for the reply.
        OkHttpUtils.download()
                .url("http://api.travelapp.example:8105/api/getLotteryNum.jsp")
                .addParams("userid", AppState.userAddress).addParams("type", "addnum").build()
                .execute(new GameShareCallback(this));
        owner.finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(owner, platform + " 分享失败啦", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(owner, platform + " 分享取消了", Toast.LENGTH_SHORT)
                .show();
    }
}
