/*
 * Checks whether a typed account id exists. It then either asks the screen's handler to report a
 * missing account or moves on to the verification-code screen. The request blocks, so run()
 * belongs on a worker thread.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class CheckAccountRunnable implements Runnable {
    final ForgetPassword owner;

    CheckAccountRunnable(ForgetPassword owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String name = owner.usernameInput.getText().toString().trim();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", name);
        String result = HttpUtils2.request(
                params, ApiUrls.checkAccountUrl);

        // Only the replies "0" and "1" are acted on; any other reply, including null, falls
        // through with no action.
        if ("0".equals(result)) {
            // 账号不存在
            owner.messageHandler.sendEmptyMessage(2);
        } else if ("1".equals(result)) {
            // 账号存在
            Intent intent = new Intent(owner,
                    ForgetPasswordYanZhengMa.class);
            intent.putExtra("name", owner.usernameInput.getText()
                    .toString().trim());
            // The typed name goes along as the "name" extra, and finish() removes this screen so
            // that back navigation skips it.
            owner.startActivity(intent);
            owner.finish();
        }
    }
}
