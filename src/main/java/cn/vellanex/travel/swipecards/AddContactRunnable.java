/*
 * Sends a chat contact request to one user, on a worker thread that
 * HuaDongActivity.checkInviteStatus starts. When addContact throws, the failure is logged and
 * AddContactFailedRunnable is posted to the UI thread.
 */
package cn.vellanex.travel.swipecards;

import com.easemob.chat.EMContactManager;

import cn.vellanex.travel.utils_fei.common.LogUtil;

class AddContactRunnable implements Runnable {
    final HuaDongActivity activity;
    final String chatUserName;

    AddContactRunnable(HuaDongActivity activity, String chatUserName) {
        this.activity = activity;
        this.chatUserName = chatUserName;
    }

    @Override
    public void run() {
        try {
            //参数为要添加的好友的username和添加理由
            EMContactManager.getInstance().addContact(chatUserName, "请求添加你为好友");
            // Logged only when addContact returned without throwing.
            LogUtil.debug("准备发送添加请求");
        } catch (Exception e1) {
            LogUtil.debug("发送加好友请求失败");
            activity.runOnUiThread(new AddContactFailedRunnable(this));
        }
    }
}
