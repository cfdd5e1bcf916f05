package cn.vellanex.travel.swipecards;

import android.widget.Toast;

import com.easemob.chat.EMChatManager;

import cn.vellanex.travel.utils_fei.common.LogUtil;

/**
 * 接受对方的好友申请
 */

class InviteAcceptRunnable implements Runnable {
    final HuaDongActivity activity;
    final String chatUserName;

    InviteAcceptRunnable(HuaDongActivity activity, String chatUserName) {
        this.activity = activity;
        this.chatUserName = chatUserName;
    }

    /**
     * Runs on a worker thread and posts the toast back to the UI thread. If acceptInvitation
     * throws, the error is logged and a failure toast is shown.
     */
    @Override
    public void run() {
        try {
            EMChatManager.getInstance().acceptInvitation(chatUserName);
            activity.runOnUiThread(new AcceptToastRunnable(this));
            LogUtil.debug("判断申请通知里面有没我");
        } catch (Exception e) {
            LogUtil.debug("acceptInvitation failed: " + e);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "接受好友申请失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
