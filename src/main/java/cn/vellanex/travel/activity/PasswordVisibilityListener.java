/*
 * Switches the password field between plain and masked text when a checkbox changes.
 */
package cn.vellanex.travel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final Login owner;

    PasswordVisibilityListener(Login owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The state comes from rememberPasswordBox rather than from isChecked, so the result
        // depends on that box and not on whichever button fired.
        if (owner.rememberPasswordBox
                .isChecked()) {
            // 显示密码
            owner.passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            // 隐藏密码
            owner.passwordInput
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
        }
    }
}
