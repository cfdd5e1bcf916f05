/*
 * On a worker thread, asks LotteryHelper for a prize. If the first entry is "1", it shows the
 * prize dialog with the coin amount from the second entry; otherwise it uploads the images and
 * closes BuluoFajieban.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Looper;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

import cn.vellanex.travel.utils.LotteryHelper;
import cn.vellanex.travel.utils.StringUtils;

class StartupCheckRunnable implements Runnable {
	final BuluoFajieban activity;
	StartupCheckRunnable(BuluoFajieban a) { this.activity = a; }

	@Override
	public void run() {
		Looper.prepare();
		List<String> strings = LotteryHelper.fetchPrize();
		// A null list, an empty list or a blank first entry falls through to the same
		// upload-and-finish path as any other value.
		if (strings != null && strings.size() != 0) {
			if (!StringUtils.isEmpty(strings.get(0))) {
				if (strings.get(0).equals("1")) {
					activity.startActivity(new Intent(activity, AlertDialongJiang.class)
							.putExtra("popup", strings.get(0))
							.putExtra("jinbi", strings.get(1)));
				} else {
					activity.uploadImages();
					activity.finish();
				}
			} else {
				activity.uploadImages();
				activity.finish();
			}
		} else {
			activity.uploadImages();
			activity.finish();
		}
	}
}
