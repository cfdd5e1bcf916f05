package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.StringCallback;

class PhotoUploadCallback extends StringCallback {
	final MyPicTureUp activity;

	PhotoUploadCallback(MyPicTureUp activity) {
		this.activity = activity;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		Toast.makeText(activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(String response, int id) {
		if ("88".equals(response.trim())) {
			Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			onError(null, null, id);
		}
	}
}
