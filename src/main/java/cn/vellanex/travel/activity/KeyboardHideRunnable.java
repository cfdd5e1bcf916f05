/*
 * On a worker thread, asks LotteryHelper for a prize result and branches on its first entry. When
 * that entry is "1", it opens AlertDialongJiang with the first two entries and does nothing else.
 * Otherwise it calls the activity's prepareSend, hides the soft keyboard for the given view and
 * posts a message to the activity's uiHandler. The message code is 2 when the first entry is
 * empty, and 1 when it is any other non-"1" value or when the list is null or empty.
 */
package cn.vellanex.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.vellanex.travel.utils.LotteryHelper;
import cn.vellanex.travel.utils.StringUtils;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

/**
 * Background thread that handles keyboard hiding and message sending.
 */
class KeyboardHideRunnable implements Runnable {
    private final FJ_JieBan activity;
    private final View view;

    KeyboardHideRunnable(FJ_JieBan activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Gives the worker thread a Looper before LotteryHelper and the activity calls below run;
        // Looper.prepare throws if the thread already has one.
        Looper.prepare();
        List<String> popupResult = LotteryHelper.fetchPrize();
        if (popupResult != null && popupResult.size() != 0) {
            if (!StringUtils.isEmpty(popupResult.get(0))) {
                if (popupResult.get(0).equals("1")) {
                    // The popup and jinbi extras carry entries 0 and 1, so a "1" result needs at
                    // least two entries.
                    activity.startActivity(new Intent(activity, AlertDialongJiang.class)
                            .putExtra("popup", popupResult.get(0))
                            .putExtra("jinbi", popupResult.get(1)));
                } else {
                    activity.prepareSend();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    Message msg = activity.uiHandler.obtainMessage();
                    msg.what = 1;
                    activity.uiHandler.sendMessage(msg);
                }
            } else {
                activity.prepareSend();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Message msg = activity.uiHandler.obtainMessage();
                msg.what = 2;
                activity.uiHandler.sendMessage(msg);
            }
        } else {
            activity.prepareSend();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Message msg = activity.uiHandler.obtainMessage();
            msg.what = 1;
            activity.uiHandler.sendMessage(msg);
        }
    }
}
