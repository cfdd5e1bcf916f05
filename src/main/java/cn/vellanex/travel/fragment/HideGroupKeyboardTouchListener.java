/*
 * Hides the soft keyboard when the attached view is touched in QunLiao, as long as the window's
 * soft input mode is not the hidden state and some view has focus.
 */
package cn.vellanex.travel.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HideGroupKeyboardTouchListener implements View.OnTouchListener{

    final QunLiao groupFragment;

    HideGroupKeyboardTouchListener(QunLiao groupFragment) {
        this.groupFragment = groupFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The focused view is checked for null because its window token is needed to hide the
        // keyboard.
        if (groupFragment.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && groupFragment.getCurrentFocus() != null) {
            groupFragment.inputMethodManager.hideSoftInputFromWindow(
                    groupFragment.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the view's own scrolling and clicks
        // still work.
        return false;
    }
}
