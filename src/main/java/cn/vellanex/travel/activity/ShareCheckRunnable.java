/*
 * Runs the same flow as GameShareCheckRunnable for the general share screen. A worker thread asks
 * LotteryHelper for a prize result and opens the prize dialog when the first entry is "1".
 * Otherwise it posts the owner's share for the given view to the UI thread.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

import cn.vellanex.travel.utils.LotteryHelper;
import cn.vellanex.travel.utils.StringUtils;

class ShareCheckRunnable implements Runnable {
    final Fenxiang owner;
    final View view;

    ShareCheckRunnable(Fenxiang owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    // The share itself runs on the main thread, whose looper delivers its dialog and callbacks.
    final Runnable share = new Runnable() {
        @Override
        public void run() {
            owner.fenxiang(view);
        }
    };

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a looper, so each run needs a new
        // thread.
        Looper.prepare();
        List<String> list = LotteryHelper.fetchPrize();

        // Traced cases: a null list, an empty list, an empty first entry or a first entry of "0"
        // all lead to the share. A list of "1" and "5" opens the dialog with popup "1" and jinbi
        // "5" and skips the share.
        if (list != null && list.size() != 0) {
            // 弹出框
            if (!StringUtils.isEmpty(list.get(0))) {// 不是空，只有正确返回值才能触发下面语句
                if (list.get(0).equals("1")) {
                    Intent intent = new Intent(owner, AlertDialongJiang.class);
                    intent.putExtra("popup", list.get(0));
                    // get(1) needs a second entry whenever the first is "1", or it throws.
                    intent.putExtra("jinbi", list.get(1));
                    owner.startActivity(intent);
                } else {
                    owner.runOnUiThread(share);
                }
            } else {
                owner.runOnUiThread(share);
            }
        } else {
            owner.runOnUiThread(share);
        }
    }
}
