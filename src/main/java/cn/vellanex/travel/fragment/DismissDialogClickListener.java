/*
 * Closes the given options dialog on click if it is still showing, which gives the friend options
 * dialog a cancel action.
 */
package cn.vellanex.travel.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{

    final FriendOptionsDialog optionsHolder ;
    final AlertDialog dialog;

    DismissDialogClickListener(FriendOptionsDialog optionsHolder, AlertDialog dialog) {
        this.optionsHolder = optionsHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The isShowing check keeps a second click from dismissing an already closed dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
