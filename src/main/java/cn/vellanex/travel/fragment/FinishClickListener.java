/*
 * Closes the HaoYou activity by calling its finish method when the bound view is clicked.
 */
package cn.vellanex.travel.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final HaoYou friends;

    FinishClickListener(HaoYou friends) {
        this.friends = friends;
    }


    @Override
    public void onClick(View v) {
        friends.finish();
    }
}
