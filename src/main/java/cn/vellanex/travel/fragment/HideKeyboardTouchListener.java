/*
 * Hides the soft keyboard when the attached view in HaoYou is touched, provided the soft input
 * mode is not already the hidden state and some view holds focus.
 */
package cn.vellanex.travel.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final HaoYou friends;

    HideKeyboardTouchListener(HaoYou friends) {
        this.friends = friends;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a focused view there is no window token to pass, so the hide call is skipped.
        if (friends.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && friends.getCurrentFocus() != null)
            friends.inputMethodManager.hideSoftInputFromWindow(
                    friends.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        // false lets the touch go on to the view's normal handling.
        return false;
    }
}
