/*
 * Collects the profile fields into userData.enrollData, posts them to the registration endpoint
 * and hands the raw reply to userData's handler as message what 1.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

// 提交个人资料
class SubmitProfileRunnable implements Runnable {
    final UserData userData;

    SubmitProfileRunnable(UserData data) {
        this.userData = data;
    }

    public void run() {
        // headimgurl takes emptyText, which UserInfoCallback.onSuccess fills with the trimmed HTTP
        // reply.
        this.userData.enrollData.put("headimgurl", this.userData.emptyText);
        this.userData.enrollData.put("sex", this.userData.gender);
        this.userData.enrollData.put("nickname", this.userData.nameEdit.getText().toString().trim());
        this.userData.enrollData.put("birthday", this.userData.birthdayText.getText().toString().trim());
        String result = HttpUtils2.post(this.userData.enrollData, ApiUrls.newRegisterUrl);
        // obtainMessage reuses a pooled Message already targeted at this handler.
        Message msg = this.userData.handler.obtainMessage();
        msg.what = 1;
        msg.obj = result;
        this.userData.handler.sendMessage(msg);
    }
}
