/*
 * OK button of the JavaScript prompt dialog: the text in the field becomes the return value of the
 * page's prompt().
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptOkListener implements DialogInterface.OnClickListener {
    final EditText input;
    final WebDialogChromeClient chromeClient;
    final JsPromptResult result;

    JsPromptOkListener(WebDialogChromeClient webDialogChromeClient, JsPromptResult jsPromptResult, EditText editText) {
        this.chromeClient = webDialogChromeClient;
        this.result = jsPromptResult;
        this.input = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so the user's edits count; an empty field returns an
        // empty string, not null.
        this.result.confirm(this.input.getText().toString());
    }
}
