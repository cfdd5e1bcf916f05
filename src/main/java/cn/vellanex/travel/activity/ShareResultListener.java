/*
 * Reacts to the outcome of a share from BuLuoFenxiang. On success it sends a request that adds a
 * lottery count for AppState.userAddress, with ShareCountCallback receiving the reply, and then
 * finishes the activity. Failure and cancel only toast the platform name.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final BuLuoFenxiang shareActivity;

    ShareResultListener(BuLuoFenxiang shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The reply goes to a callback that never touches the activity. This is why finish() below
        // can run without waiting for it.
        OkHttpUtils
                .download()
                .url("http://api.tripapp.example:8105/api/getLotteryNum.jsp")
                .addParams("userid", AppState.userAddress)
                .addParams("type", "addnum")
                .build()
                .execute(new ShareCountCallback(this));

        shareActivity.finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(shareActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(shareActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
