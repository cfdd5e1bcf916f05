/*
 * Runs after a friend request is sent: it may open the prize popup, then closes the progress
 * dialog, shows a success toast and starts AwardCoinThread.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StringUtils;

import com.easemob.chatuidemo.activity.AlertDialongJiang;

import java.util.List;

class SendSuccessRunnable implements Runnable {
    final FriendRequestRunnable owner;
    final List<String> prizeInfos;

    SendSuccessRunnable(FriendRequestRunnable friendRequest, List<String> prizeInfos) {
        this.owner = friendRequest;
        this.prizeInfos = prizeInfos;
    }

    public void run() {
        // The popup needs at least two entries with the first equal to "1": ["1","20"] opens it
        // with popup "1" and jinbi "20", while ["0","20"] or ["1"] do not.
        if (prizeInfos != null && prizeInfos.size() > 1 && !StringUtils.isEmpty(prizeInfos.get(0)) && prizeInfos.get(0).equals("1")) {
            this.owner.activity.startActivity(new Intent(this.owner.activity, AlertDialongJiang.class).putExtra("popup", prizeInfos.get(0)).putExtra("jinbi", prizeInfos.get(1)));
        }
        this.owner.activity.progressDialog.dismiss();
        StringUtils.showToast(this.owner.activity, this.owner.activity.getResources().getString(R.string.send_successful));
        // The award request is started on every run, whether or not the popup opened.
        new AwardCoinThread(this).start();
    }
}
