/*
 * Click handler for InputDialog's button. It passes the current text to the dialog's callback on
 * every click, then dismisses the dialog.
 */
package cn.vellanex.travel.utils;

import android.view.View;

class InputClickListener implements View.OnClickListener {
    final InputDialog dialog;

    InputClickListener(InputDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.InputCallback inputCallback = dialog.callback;
        inputCallback.back(String.valueOf(dialog.inputText.getText()));

        // An empty field keeps the dialog open, though the callback has already received the empty
        // string.
        if (!String.valueOf(dialog.inputText.getText()).equals("")
                && String.valueOf(dialog.inputText.getText()) != null) {
            dialog.dismiss();
        }
    }
}
