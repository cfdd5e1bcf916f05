/*
 * Asks FaXian's shared static handler to refresh by posting a pooled message with code 1 and the
 * tag "faxian" as its payload.
 */
package cn.vellanex.travel.fragment;

import android.os.Message;

final class FaXianRefreshRunnable implements Runnable {
    FaXianRefreshRunnable() {
    }

    @Override
    public void run() {
        Message message = FaXian.handler.obtainMessage();
        message.what = 1;
        message.obj = "faxian";
        FaXian.handler.sendMessage(message);
    }
}
