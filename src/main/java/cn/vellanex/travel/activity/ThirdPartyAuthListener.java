/*
 * Handles an authorization step for SHARE_MEDIA.QQ, SINA or WEIXIN: on completion it requests the
 * platform's user profile with login.authCallback; on cancel or error it hides the OAuth dialog
 * and shows a toast.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
	final Login login;

	ThirdPartyAuthListener(Login login) {
		this.login = login;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		LogUtil.debug("取消");
		// Checked first because the dialog may already be closed.
		if (login.oauthProgressDialog.isShowing()) {
			login.oauthProgressDialog.dismiss();
		}
		ToastUtils.showShort(login, "您已取消第三方登录");

	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1,
			Map<String, String> arg2) {
		// The three branches are identical; any other SHARE_MEDIA value makes the method do
		// nothing.
		if (arg0 == SHARE_MEDIA.QQ) {
			login.shareApi.getPlatformInfo(login, arg0, login.authCallback);
		}
		if (arg0 == SHARE_MEDIA.SINA) {
			login.shareApi.getPlatformInfo(login, arg0, login.authCallback);
		}
		if (arg0 == SHARE_MEDIA.WEIXIN) {
			login.shareApi.getPlatformInfo(login, arg0, login.authCallback);
		}

	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		LogUtil.debug("异常1");
		if (login.oauthProgressDialog.isShowing()) {
			login.oauthProgressDialog.dismiss();
		}
		ToastUtils.showShort(login, "获取登录信息异常");

	}

}
