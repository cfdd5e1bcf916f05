/*
 * Runs on the UI thread after the group is created: it reports RESULT_OK to the caller, empties
 * the shared selection state and selected bitmaps so the next post starts empty, and closes the
 * screen.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;

import com.king.photo.util.Bimp;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils_fei.common.LogUtil;

class CreateGroupSuccessRunnable implements Runnable {
	final CreateGroupRunnable task;
	CreateGroupSuccessRunnable(CreateGroupRunnable t) { this.task = t; }

	@Override
	public void run() {
		task.activity.setResult(Activity.RESULT_OK);
		AppState.selectedNames.clear();
		AppState.selectedCategories.clear();
		AppState.selectedTagIndexes = null;
		Bimp.tempSelectBitmap.clear();
		LogUtil.error("adasdasdas1111");
		task.activity.finish();
	}
}
