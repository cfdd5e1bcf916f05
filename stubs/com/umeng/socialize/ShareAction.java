// Stand-in for Umeng share's ShareAction: no platform is reached; share() reports the result the
// system property umeng.share.result names ("error", "cancel", else success) to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private SHARE_MEDIA platform;
	private UMShareListener listener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withText(String text) {
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		return this;
	}

	public ShareAction withTitle(String title) {
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		return this;
	}

	public void share() {
		final UMShareListener l = listener;
		final SHARE_MEDIA p = platform;
		final String result = System.getProperty("umeng.share.result", "success");
		if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if ("error".equals(result)) l.onError(p, new Exception("share failed"));
				else if ("cancel".equals(result)) l.onCancel(p);
				else l.onResult(p);
			}
		});
	}
}
