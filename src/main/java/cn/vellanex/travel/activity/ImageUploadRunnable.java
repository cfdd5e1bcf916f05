package cn.vellanex.travel.activity;

import android.os.Message;

import com.king.photo.util.Bimp;

/**
 * Background thread that increments the image selection counter
 * and sends UI update messages for the photo grid.
 */
class ImageUploadRunnable implements Runnable {
    final FJ_FaJieBan.ImageGridAdapter owner;

    ImageUploadRunnable(FJ_FaJieBan.ImageGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This steps Bimp.max up to the selection size and sends one refresh message per step. One
        // more message always follows, even when the two already match.
        while (Bimp.max != Bimp.tempSelectBitmap.size()) {
            Bimp.max++;
            Message msg = new Message();
            msg.what = 1;
            owner.refreshHandler.sendMessage(msg);
        }
        Message finalMsg = new Message();
        finalMsg.what = 1;
        owner.refreshHandler.sendMessage(finalMsg);
    }
}
