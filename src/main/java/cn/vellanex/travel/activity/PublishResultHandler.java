/*
 * Receives the publish response for BuluoFajieban. A trimmed body of "88" counts as success: it
 * clears the selected photos and tags, redraws the grid, shows a toast and closes. Any other body
 * shows a failure toast and keeps the screen open.
 */
package cn.vellanex.travel.activity;

import android.os.Message;
import android.widget.Toast;

import cn.vellanex.travel.entity.AppState;

import com.king.photo.util.Bimp;

class PublishResultHandler extends android.os.Handler {
	final BuluoFajieban activity;
	PublishResultHandler(BuluoFajieban a) { this.activity = a; }

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			if (message.obj.toString().trim().equals("88")) {
				Bimp.tempSelectBitmap.clear();
				AppState.selectedTags.clear();
				activity.gridAdapter.notifyDataSetChanged();
				Toast.makeText(activity, "发布成功！！！", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "发布失败！！！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
