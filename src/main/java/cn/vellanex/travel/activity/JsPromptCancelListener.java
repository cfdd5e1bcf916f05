/*
 * Cancel button of the JavaScript prompt dialog: calling cancel() on the JsPromptResult makes the
 * page's prompt() return null.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {
    final WebDialogChromeClient chromeClient;
    final JsPromptResult result;

    JsPromptCancelListener(WebDialogChromeClient webDialogChromeClient, JsPromptResult jsPromptResult) {
        this.chromeClient = webDialogChromeClient;
        this.result = jsPromptResult;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}
