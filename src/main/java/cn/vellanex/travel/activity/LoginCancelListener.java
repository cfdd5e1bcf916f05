/*
 * Clearing loggingIn when the login dialog is cancelled makes LoginEMCallBack ignore the later
 * success or error.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final Login login;

	LoginCancelListener(Login login) {
		this.login = login;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		login.loggingIn = false;
	}
}
