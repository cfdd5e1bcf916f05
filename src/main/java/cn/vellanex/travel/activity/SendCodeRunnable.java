/*
 * Sends the owner's phone number and sentCode to the SMS endpoint. It replaces the owner's extras
 * map with these two params on each run, and the reply is discarded.
 */
package cn.vellanex.travel.activity;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class SendCodeRunnable implements Runnable {
    final ForgetPasswordYanZhengMa owner;

    SendCodeRunnable(ForgetPasswordYanZhengMa owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.extras = new HashMap<String, String>();
        owner.extras.put("mobile", owner.phoneNumber);
        owner.extras.put("num", owner.sentCode);
        HttpUtils2.request(
                owner.extras, ApiUrls.sendSmsUrl);
    }
}
