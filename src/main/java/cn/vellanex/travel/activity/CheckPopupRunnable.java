/*
 * Runs on a worker thread before the activity uploads its chosen images, fetching a prize result
 * from LotteryHelper. When the first entry is "1", it opens AlertDialongJiang with the first two
 * entries and dismisses the activity's progress dialog instead of uploading. In every other case
 * (null or empty list, empty first entry, any other first value), it clears the list, sets
 * canSubmit and calls uploadSelectedImages on this same thread.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.os.Looper;

import cn.vellanex.travel.utils.LotteryHelper;
import cn.vellanex.travel.utils.StringUtils;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

/**
 * Background thread that checks the popup status before uploading images.
 */
class CheckPopupRunnable implements Runnable {
    private final FJ_FaJieBan activity;

    CheckPopupRunnable(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives the worker thread a Looper before the calls below; Looper.prepare throws if the
        // thread already has one.
        Looper.prepare();
        List<String> popupResult = LotteryHelper.fetchPrize();
        if (popupResult != null && popupResult.size() != 0) {
            if (!StringUtils.isEmpty(popupResult.get(0))) {
                if (popupResult.get(0).equals("1")) {
                    activity.startActivity(new Intent(activity, AlertDialongJiang.class)
                            .putExtra("popup", popupResult.get(0))
                            .putExtra("jinbi", popupResult.get(1)));
                    activity.progressDialog.dismiss();
                } else {
                    popupResult.clear();
                    activity.canSubmit = true;
                    activity.uploadSelectedImages();
                }
            } else {
                popupResult.clear();
                activity.canSubmit = true;
                activity.uploadSelectedImages();
            }
        } else {
            if (popupResult != null) {
                popupResult.clear();
            }
            activity.canSubmit = true;
            activity.uploadSelectedImages();
        }
    }
}
