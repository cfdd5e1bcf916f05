/*
 * Handles a click in the friend options dialog by passing the user at the stored position in
 * HaoYou's users list to deleteContact, then closing the dialog.
 */
package cn.vellanex.travel.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.easemob.chatuidemo.domain.User;

class BlacklistOptionClickListener implements View.OnClickListener{

    final FriendOptionsDialog optionsHolder;
    final int position;
    final AlertDialog dialog;

    BlacklistOptionClickListener(FriendOptionsDialog optionsHolder, int position, AlertDialog dialog) {
        this.optionsHolder = optionsHolder;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // position is fixed when the listener is built, so it must still point at the same user
        // when the click arrives. The cast requires users to hold User objects.
        optionsHolder.friends.deleteContact((User) optionsHolder.friends.users.get(position));
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
