/*
 * Completes a like that had to wait for the user's own profile: the profile response and the liked
 * card's user id go to the activity's handleInviteResponse().
 */
package cn.vellanex.travel.swipecards;

import android.util.Log;

import cn.vellanex.travel.entity.SYRevertite;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

import okhttp3.Call;

class PersonPageCallback extends StringCallback {
    final HuaDongSwipeListener owner;
    final Object param;

    PersonPageCallback(HuaDongSwipeListener owner, Object param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // A failed request only logs, so no greeting is sent and the user is not told.
        Log.e("///", "999");
    }

    @Override
    public void onResponse(String response, int i) {
        Log.e("///", "333");
        SYRevertite data = (SYRevertite) this.param;
        this.owner.activity.handleInviteResponse(response, data.getUserid());
    }
}
