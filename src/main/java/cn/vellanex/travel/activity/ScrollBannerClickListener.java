/*
 * Handles a tap on the bar shown by ListScrollListener. It hides both bars, sets the message count
 * to "0", reloads recent trips and opens the push screen for message types "1" and "2". Unlike
 * PushNoticeClickListener, it passes no "bss" extra.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;

class ScrollBannerClickListener implements View.OnClickListener {
    final ListScrollListener holder;

    ScrollBannerClickListener(ListScrollListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.hiddenLayout.setVisibility(View.GONE);
        holder.owner.secondHiddenLayout.setVisibility(View.GONE);
        holder.owner.msgCount = "0";
        holder.owner.loadRecentTrips();
        // Any other type only clears the bars, and a null msgType would throw here.
        if (holder.owner.msgType.equals("1")) {
            Intent intent = new Intent(holder.owner, AA_Tuisong.class);
            holder.owner.startActivity(intent);
        } else if (holder.owner.msgType.equals("2")) {
            Intent intent = new Intent(holder.owner, AA_Tuisong.class);
            holder.owner.startActivity(intent);
        }
    }
}
