/*
 * Runs on the UI thread after account creation fails: it closes the progress dialog unless the
 * activity is finishing, then shows a toast chosen from the exception's error code.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.exceptions.EaseMobException;

class RegisterErrorRunnable implements Runnable {
    /**
     * Gives access to the UserData activity whose dialog, context and resources are used.
     */
    final RegisterRunnable registerRunnable;
    final EaseMobException exception;

    RegisterErrorRunnable(RegisterRunnable registerRunnable, EaseMobException easeMobException) {
        this.registerRunnable = registerRunnable;
        this.exception = easeMobException;
    }

    public void run() {
        // Only the dismiss is skipped when the activity is finishing; the toast below still shows
        // because it uses the application context.
        if (!this.registerRunnable.userData.isFinishing()) {
            this.registerRunnable.userData.progressDialog.dismiss();
        }
        // Four specific codes each map to their own string resource; any other code, for example
        // -1, shows the generic failure text with the exception message appended.
        int errorCode = this.exception.getErrorCode();
        if (errorCode == -1001) {
            Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1015) {
            Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1021) {
            Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1025) {
            Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.Registration_failed) + this.exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
