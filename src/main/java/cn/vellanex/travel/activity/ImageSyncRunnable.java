/*
 * Background loop that steps Bimp.max up to the count of selected bitmaps and posts a grid
 * refresh, code 1, for each step.
 */
package cn.vellanex.travel.activity;

import android.os.Message;

import com.king.photo.util.Bimp;

class ImageSyncRunnable implements Runnable {
	final BuluoFajieban.ImageGridAdapter holder;
	ImageSyncRunnable(BuluoFajieban.ImageGridAdapter h) { this.holder = h; }

	@Override
	public void run() {
		while (Bimp.max != Bimp.tempSelectBitmap.size()) {
			Bimp.max += 1;
			Message message = new Message();
			message.what = 1;
			holder.handler.sendMessage(message);
		}
		// This is sent even when no step ran, so the grid always redraws at least once.
		Message message = new Message();
		message.what = 1;
		holder.handler.sendMessage(message);
	}
}
