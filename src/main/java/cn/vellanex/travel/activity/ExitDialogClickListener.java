/*
 * Starts the download whichever dialog button it is attached to, since the which argument is
 * ignored.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startDownload();
	}
}
