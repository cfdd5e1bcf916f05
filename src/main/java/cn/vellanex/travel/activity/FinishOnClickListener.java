/*
 * A click listener that finishes the given AA_DaTiKuangActivity, whichever view was clicked.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final AA_DaTiKuangActivity activity;

    FinishOnClickListener(AA_DaTiKuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
