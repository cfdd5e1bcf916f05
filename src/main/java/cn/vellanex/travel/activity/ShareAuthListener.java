/*
 * Handles the result of authorizing a third-party account. On success it asks shareApi for that
 * platform's user profile and passes authListenerB as the receiver. On error or cancel it closes
 * the authorization dialog if it is showing and shows a toast. The authorization dialog is not
 * closed on success.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final BB_TuCeng shareActivity;

    ShareAuthListener(BB_TuCeng shareActivity) {
        this.shareActivity = shareActivity;
    }

    /**
     * @desc 授权成功的回调
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Only QQ, SINA and WEIXIN trigger the profile request. All three branches make the same
        // call, and any other platform is ignored.
        if (platform == SHARE_MEDIA.QQ) {
            shareActivity.shareApi.getPlatformInfo(shareActivity, platform, shareActivity.authListenerB);
        }
        if (platform == SHARE_MEDIA.SINA) {
            shareActivity.shareApi.getPlatformInfo(shareActivity, platform, shareActivity.authListenerB);
        }
        if (platform == SHARE_MEDIA.WEIXIN) {
            shareActivity.shareApi.getPlatformInfo(shareActivity, platform, shareActivity.authListenerB);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // isShowing is checked first, so a dialog that is already closed is left alone.
        if (shareActivity.oauthDialog.isShowing()) {
            shareActivity.oauthDialog.dismiss();
        }
        ToastUtils.showShort(shareActivity, "获取登录信息异常");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.debug("取消");
        if (shareActivity.oauthDialog.isShowing()) {
            shareActivity.oauthDialog.dismiss();
        }
        ToastUtils.showShort(shareActivity, "您已取消第三方登录");
    }
}
