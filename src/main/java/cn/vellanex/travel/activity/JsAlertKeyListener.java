/*
 * Key listener for the JavaScript alert dialog; it only logs each key event.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsAlertKeyListener implements DialogInterface.OnKeyListener {
    final WebDialogChromeClient chromeClient;

    JsAlertKeyListener(WebDialogChromeClient webDialogChromeClient) {
        this.chromeClient = webDialogChromeClient;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
        // Returning true consumes every key, so Back and any other key never reach the dialog's
        // own handling.
        return true;
    }
}
