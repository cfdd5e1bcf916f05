/*
 * Collects upload results for FJ_FaJieBan: each returned path is stored and appended with a
 * trailing comma to the accumulated text, and when the number of paths reaches imageCount,
 * publishTrip runs.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ImageUploadCallback extends RequestCallBack<Object> {
	final FJ_FaJieBan activity;
	ImageUploadCallback(FJ_FaJieBan a) { this.activity = a; }

	@Override
	public void onSuccess(ResponseInfo<Object> arg0) {
		activity.isBusy = true;
		activity.pendingTags.add(arg0.result.toString().trim());
		activity.tempText = arg0.result.toString().trim();
		String destinations = "";
		// After the loop, destinations holds the last path, which is the one just added.
		for (int j = 0; j < activity.pendingTags.size(); j++) {
			destinations = activity.pendingTags.get(j);
		}
		FJ_FaJieBan.appendAccumulatedText(activity, destinations + ",");
		if (activity.pendingTags.size() == activity.imageCount) {
			activity.publishTrip();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// Only the first failure, while canSubmit is still set, shows the toast and dismisses the
		// dialog.
		if (activity.canSubmit) {
			activity.canSubmit = false;
			Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
			activity.progressDialog.dismiss();
		}
	}
}
