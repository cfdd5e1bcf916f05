package cn.vellanex.travel.activity;

import android.util.Log;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

import okhttp3.Call;

class LikeResultCallback extends StringCallback {
	final ShouYe_DaTa activity;

	LikeResultCallback(ShouYe_DaTa activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		Log.e("///", "获取个人资料失败");
	}

	@Override
	public void onResponse(String response, int id) {
		activity.saveUserInfo(response, activity.userId);
	}
}
