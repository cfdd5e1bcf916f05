/*
 * Opens the RenWu screen only on the first run, counted in the "countcon" preferences file.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.vellanex.travel.activity.RenWu;

class FirstRunCheckTask implements Runnable {
    final AA_HuaDong activity;

    FirstRunCheckTask(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor;
        // Mode 0 is Context.MODE_PRIVATE; the stored counter is copied into the activity's
        // filterIndex, overwriting that field on each run.
        this.activity.prefs = this.activity.getApplicationContext().getSharedPreferences("countcon", 0);
        this.activity.filterIndex = this.activity.prefs.getInt("countcon", 0);
        // The RenWu screen is opened only while the stored counter is still zero
        if (this.activity.filterIndex == 0) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RenWu.class));
            editor = this.activity.prefs.edit();
            this.activity.filterIndex += 1;
            editor.putInt("countcon", this.activity.filterIndex);
            // commit() writes synchronously, e.g. a first run reads 0, opens RenWu and stores 1,
            // and later runs read 1 and skip it.
            editor.commit();
        } else {
            Thread.interrupted();
        }

    }
}
