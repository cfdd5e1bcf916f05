/*
 * Checks for a lottery prize on a worker thread before sharing. If LotteryHelper.fetchPrize
 * returns a list whose first entry is "1", it opens AlertDialongJiang with the first and second
 * entries as extras. In every other case, including a null or empty list, it posts the share
 * runnable to the main thread.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.vellanex.travel.utils.LotteryHelper;
import cn.vellanex.travel.utils.StringUtils;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

class ShareTagCheckRunnable implements Runnable {
    final BuLuoFenxiang shareActivity;
    final View shareView;

    ShareTagCheckRunnable(BuLuoFenxiang shareActivity, View shareView) {
        this.shareActivity = shareActivity;
        this.shareView = shareView;
    }

    // The share itself runs on the main thread, whose looper delivers its dialog and callbacks.
    final Runnable share = new Runnable() {
        @Override
        public void run() {
            shareActivity.fenxiang(shareView);
        }
    };

    @Override
    public void run() {
        // Gives this worker thread a Looper, which code that creates a Handler on it requires.
        Looper.prepare();
        List<String> result = LotteryHelper.fetchPrize();
        if (result == null || result.size() == 0) {
            shareActivity.runOnUiThread(share);
        } else if (!StringUtils.isEmpty(result.get(0))) {
            // For example, ["1", "20"] opens the prize screen with popup "1" and jinbi "20". ["0"]
            // or [""] goes straight to sharing.
            if (result.get(0).equals("1")) {
                Intent intent = new Intent(shareActivity, AlertDialongJiang.class).putExtra("popup", result.get(0)).putExtra("jinbi", result.get(1));
                shareActivity.startActivity(intent);
            } else {
                shareActivity.runOnUiThread(share);
            }
        } else {
            shareActivity.runOnUiThread(share);
        }
    }
}
