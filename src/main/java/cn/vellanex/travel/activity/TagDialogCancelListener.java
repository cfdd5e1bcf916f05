/*
 * Clears loggingIn when the dialog is cancelled, which makes TagLoginCallBack ignore any later
 * success or error.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class TagDialogCancelListener implements DialogInterface.OnCancelListener {
    TagDialogCancelListener(ZCBiaoQian ma) {
		this.activity = ma;
	}

	final ZCBiaoQian activity;

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loggingIn = false;
	}
}
