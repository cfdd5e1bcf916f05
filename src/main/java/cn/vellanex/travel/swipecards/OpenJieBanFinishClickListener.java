/*
 * Opens F_X_JieBan and then finishes the AA_HuaDong activity, so going back from F_X_JieBan does
 * not return to that instance.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.F_X_JieBan;

class OpenJieBanFinishClickListener implements View.OnClickListener {
    final AA_HuaDong activity;

    OpenJieBanFinishClickListener(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity, F_X_JieBan.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
