/*
 * Same exit path as the conflict-dialog listener but for the dialog from removedDialogBuilder:
 * clears that builder, finishes MainActivity and opens Login.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReloginDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ReloginDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.removedDialogBuilder = null;
        activity.finish();
        activity.startActivity(new Intent(activity, Login.class));
    }
}
