/*
 * Confirms the conflict dialog: the builder reference is cleared, MainActivity finishes and the
 * Login screen is opened.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	LogoutDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.conflictDialogBuilder = null;
		activity.finish();
		activity.startActivity(new Intent(activity, Login.class));
	}
}
