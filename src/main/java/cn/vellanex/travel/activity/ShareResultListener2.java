/*
 * Handles the share outcome for FJ_FaJieBan: success starts a background reward request, and every
 * outcome shows a toast and finishes the activity.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.vellanex.travel.utils_fei.common.LogUtil;

class ShareResultListener2 implements UMShareListener {
	final FJ_FaJieBan activity;
	ShareResultListener2(FJ_FaJieBan a) { this.activity = a; }

	@Override
	public void onResult(SHARE_MEDIA arg0) {
		// The reward call runs on a new thread, separate from this callback.
		new Thread(new ShareRewardRunnable(this)).start();
		Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
		LogUtil.error("adasdasdas2222");
		activity.finish();
	}

	@Override
	public void onError(SHARE_MEDIA arg0, Throwable arg1) {
		activity.finish();
		Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
		LogUtil.error("adasdasdas1111");
		activity.finish();
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
		activity.finish();
		Toast.makeText(activity, " 分享取消了", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
