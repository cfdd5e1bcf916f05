/*
 * Switches the password field between plain text and masked input.
 */
package cn.vellanex.travel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {

    final ZhuCe activity;

    PasswordVisibilityListener2(ZhuCe activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The state is read from agreeCheckBox rather than from the isChecked argument, so the
        // field follows that box whichever button this listener is attached to.
        if (activity.agreeCheckBox.isChecked()) {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {// 否则隐藏密码
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }

    }
}
