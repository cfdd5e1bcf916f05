/*
 * Fires when the confirm dialog is cancelled rather than closed by a button, and answers the
 * page's confirm() with false.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOnCancelListener implements DialogInterface.OnCancelListener {
    final WebDialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmOnCancelListener(WebDialogChromeClient webDialogChromeClient, JsResult jsResult) {
        this.chromeClient = webDialogChromeClient;
        this.result = jsResult;
    }

    public void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
