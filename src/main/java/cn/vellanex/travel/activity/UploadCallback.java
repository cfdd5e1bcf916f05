/*
 * Collects upload results for BuluoFajieban: each returned path is stored and appended with a
 * trailing comma through appendPicUrls, and when uploadCount paths have arrived, startUpload runs.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadCallback extends RequestCallBack<Object> {
	final BuluoFajieban activity;
	UploadCallback(BuluoFajieban a) { this.activity = a; }

	@Override
	public void onSuccess(ResponseInfo<Object> responseInfo) {
		activity.selectedPaths.add(responseInfo.result.toString().trim());
		activity.titleText = responseInfo.result.toString().trim();
		activity.descriptionText = "";
		// After the loop, descriptionText holds the last path, which is the one just added.
		for (int i = 0; i < activity.selectedPaths.size(); i++) {
			activity.descriptionText = activity.selectedPaths.get(i);
		}
		BuluoFajieban.appendPicUrls(activity, activity.descriptionText + ",");
		if (activity.selectedPaths.size() == activity.uploadCount) {
			activity.startUpload();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// Each failure shows a toast but stores nothing.
		Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
	}
}
