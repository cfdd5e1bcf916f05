/*
 * Key listener for the JavaScript prompt dialog; it only logs each key event.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsPromptKeyListener implements DialogInterface.OnKeyListener {
    final WebDialogChromeClient chromeClient;

    JsPromptKeyListener(WebDialogChromeClient webDialogChromeClient) {
        this.chromeClient = webDialogChromeClient;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
        // Returning true consumes every key, so Back cannot close the dialog; the page waits for
        // OK or Cancel.
        return true;
    }
}
