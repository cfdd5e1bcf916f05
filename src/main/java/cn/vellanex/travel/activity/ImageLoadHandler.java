/*
 * Refreshes the owning photo-grid adapter whenever a what-1 message arrives, so worker threads can
 * trigger a grid redraw on the handler's thread.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the photo grid's refresh messages.
 */
class ImageLoadHandler extends Handler {
    final FJ_FaJieBan.ImageGridAdapter owner;

    ImageLoadHandler(FJ_FaJieBan.ImageGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            owner.notifyDataSetChanged();
        }
        super.handleMessage(msg);
    }
}
