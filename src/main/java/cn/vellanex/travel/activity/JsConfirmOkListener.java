/*
 * OK button of the JavaScript confirm dialog: calling confirm() on the JsResult makes the page's
 * confirm() return true.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final WebDialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener(WebDialogChromeClient webDialogChromeClient, JsResult jsResult) {
        this.chromeClient = webDialogChromeClient;
        this.result = jsResult;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
