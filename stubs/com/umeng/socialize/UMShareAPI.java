// Stand-in for Umeng share's UMShareAPI (third-party sign-in): answers with the identity in the system
// properties umeng.auth.uid / umeng.auth.name / umeng.auth.avatar, and cancels when no uid is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
	public static UMShareAPI get(Context context) {
		return new UMShareAPI();
	}

	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answer(platform, listener, 0);
	}

	public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answer(platform, listener, 2);
	}

	public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answer(platform, listener, 1);
	}

	public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
		return platform != null && System.getProperty("umeng.auth.uid") != null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static void answer(final SHARE_MEDIA p, final UMAuthListener l, final int action) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				String uid = System.getProperty("umeng.auth.uid");
				Map<String, String> m = new HashMap<String, String>();
				if (action == 1) {
					l.onComplete(p, action, m);
					return;
				}
				if (uid == null) {
					l.onCancel(p, action);
					return;
				}
				String name = System.getProperty("umeng.auth.name", uid);
				String avatar = System.getProperty("umeng.auth.avatar", "");
				if (action == 0) {
					m.put("uid", uid);
				} else if (p == SHARE_MEDIA.WEIXIN) {
					m.put("openid", uid);
					m.put("nickname", name);
					m.put("headimgurl", avatar);
				} else {
					m.put(p == SHARE_MEDIA.SINA ? "id" : "openid", uid);
					m.put("screen_name", name);
					m.put("profile_image_url", avatar);
					if (p == SHARE_MEDIA.SINA) {
						String result = new JSONObject(m).toString();
						m.clear();
						m.put("result", result);
					}
				}
				l.onComplete(p, action, m);
			}
		});
	}
}
