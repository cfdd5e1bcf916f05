/*
 * Lets the back key close B_FaBu's action popup before anything else handles the key.
 */
package cn.vellanex.travel.fragment;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
    final B_FaBu fragment;

    PopupKeyListener(B_FaBu fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a key press (action 0) of key code 4, KEYCODE_BACK, made while a popup is showing
        // is consumed; otherwise returning false lets normal handling run.
        if (event.getAction() != 0 || keyCode != 4 || this.fragment.popupWindow == null || !this.fragment.popupWindow.isShowing()) {
            return false;
        }
        this.fragment.popupWindow.dismiss();
        this.fragment.popupWindow = null;
        return true;
    }
}
