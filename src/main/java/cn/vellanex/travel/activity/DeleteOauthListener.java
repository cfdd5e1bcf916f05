package cn.vellanex.travel.activity;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

// 取消第三方授权的回调 (BB_TuCeng, Login): 结果无需处理
class DeleteOauthListener implements UMAuthListener {
	final Activity activity;

	DeleteOauthListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
	}
}
