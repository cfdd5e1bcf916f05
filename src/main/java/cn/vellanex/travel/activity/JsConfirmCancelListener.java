/*
 * Cancel button of the JavaScript confirm dialog: calling cancel() on the JsResult makes the
 * page's confirm() return false.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final WebDialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmCancelListener(WebDialogChromeClient webDialogChromeClient, JsResult jsResult) {
        this.chromeClient = webDialogChromeClient;
        this.result = jsResult;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}
