/*
 * Handles an xUtils HTTP reply for UserData: failure logs the code and message and clears
 * avatarSelected, while success stores the trimmed body in emptyText and calls registerAccount.
 */
package cn.vellanex.travel.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UserInfoCallback extends RequestCallBack<String> {
    final UserData userData;

    UserInfoCallback(UserData userData) {
        this.userData = userData;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("MainActivity", error.getExceptionCode() + "=====" + msg);
        this.userData.avatarSelected = false;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // emptyText is set before registerAccount, so anything it starts sees the new value;
        // SubmitProfileRunnable sends it as headimgurl.
        this.userData.emptyText = info.result.toString().trim();
        this.userData.registerAccount();
    }
}
