/*
 * Reports the result of a share with a toast naming the platform. On success it also starts
 * ShareRewardRunnable2 on a new thread to claim the share reward.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener3 implements com.umeng.socialize.UMShareListener {
    final Fenxiang owner;

    ShareResultListener3(Fenxiang owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The reward request blocks, so it runs off the main thread; the toast below shows at once
        // without waiting for that reply.
        Thread thread = new Thread(new ShareRewardRunnable2(this));
        thread.start();
        Toast.makeText(owner, platform + " 分享成功啦", Toast.LENGTH_SHORT)
                .show();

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
