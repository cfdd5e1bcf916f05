/*
 * Opens the add-friend screen for the tapped row of the owner's friend list. It passes that
 * friend's userid and "boo" set to "0", then closes the owner screen.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.Revertite;

class FriendItemClickListener2 implements AdapterView.OnItemClickListener {
    final FuJinActivity owner;

    FriendItemClickListener2(FuJinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent(owner, AddFriendActivity.class);
        // The position includes a header row, so position 1 maps to friendList index 0; position 0
        // would give index -1 and throw.
        owner.currentFriend = (Revertite) owner.friendList.get(position - 1);
        Log.e("///**********//", owner.currentFriend.getUserid());
        intent.putExtra("userid", owner.currentFriend.getUserid());
        intent.putExtra("boo", "0");
        owner.startActivity(intent);
        // Because the owner is finished, returning from the add-friend screen does not land back
        // on this list.
        owner.finish();
    }
}
