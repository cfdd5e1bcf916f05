/*
 * Receives the chat SDK's result for a greeting that HuaDongActivity.sendGreeting sent to
 * chatUserName. Only success has an effect: it runs checkInviteStatus for that user, while errors
 * and progress are only logged.
 */
package cn.vellanex.travel.swipecards;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 名片消息发送回调, 成功后检测申请状态
 *
 */

class InviteSendCallback implements EMCallBack {
    final HuaDongActivity activity;
    final String chatUserName;

    InviteSendCallback(HuaDongActivity activity, String chatUserName) {
        this.activity = activity;
        this.chatUserName = chatUserName;
    }

    @Override
    public void onSuccess() {
        activity.checkInviteStatus(chatUserName);
        Log.e("/////", "发送成功？？");
    }

    @Override
    public void onError(int i, String s) {
        Log.e("/////", "发送异常");
    }

    @Override
    public void onProgress(int i, String s) {
        Log.e("/////", "发送进度");
    }
}
