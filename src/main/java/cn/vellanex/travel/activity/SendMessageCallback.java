package cn.vellanex.travel.activity;

import android.util.Log;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack {
	final ShouYe_DaTa activity;

	SendMessageCallback(ShouYe_DaTa activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Log.e("/////", "发送成功: " + activity.receiverId);
	}

	@Override
	public void onError(int code, String message) {
		Log.e("/////", "发送异常: " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
