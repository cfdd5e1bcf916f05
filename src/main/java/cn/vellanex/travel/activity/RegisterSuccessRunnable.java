/*
 * Runs on the UI thread once the chat account exists: it closes the progress dialog if the
 * activity is not finishing, stores the user name in the application object and shows a success
 * toast.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import cn.vellanex.travel.R;

import com.easemob.chatuidemo.DemoApplication;

// 创建环信用户成功
class RegisterSuccessRunnable implements Runnable {
    final RegisterRunnable registerRunnable;

    RegisterSuccessRunnable(RegisterRunnable registerRunnable) {
        this.registerRunnable = registerRunnable;
    }

    public void run() {
        if (!this.registerRunnable.userData.isFinishing()) {
            this.registerRunnable.userData.progressDialog.dismiss();
        }
        // The name is stored even when the activity is finishing, since only the dismiss is
        // guarded.
        DemoApplication.getInstance().setUserName(this.registerRunnable.userData.userName);
        Toast.makeText(this.registerRunnable.userData.getApplicationContext(), this.registerRunnable.userData.getResources().getString(R.string.Registered_successfully), Toast.LENGTH_SHORT).show();
    }
}
