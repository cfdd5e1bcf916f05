/*
 * Opens a screen for a tapped contact row. The entry whose username is "item_new_friends" has its
 * unread count zeroed and leads to NewFriendsMsgActivity. Any other row opens ChatActivity with
 * the username as the "userId" extra. The row is read from HaoYou's adapter, and
 * HaoYou.loadUserInfo is called before either screen starts.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.domain.User;

class ContactItemClickListener implements AdapterView.OnItemClickListener{

    final HaoYou friends;

    ContactItemClickListener(HaoYou friends) {
        this.friends = friends;
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        String username = friends.adapter.getItem(position).getUsername();
        friends.adapter.getItem(position).getNick();
        friends.loadUserInfo();

        // The constant is on the left of equals, so a null username falls through to the chat
        // branch instead of throwing.
        if ("item_new_friends".equals(username)) {
            // 进入申请与通知页面
            User user = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("item_new_friends");
            // Clears the unread counter on the shared contact-list entry before the notice page
            // opens, so its badge starts from zero.
            user.setUnreadMsgCount(0);
            ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("item_new_friends").setUnreadMsgCount(0);
            friends.startActivity(new Intent(friends, NewFriendsMsgActivity.class));
        } else {
            // 进入聊天页面

             friends.startActivity(new Intent(friends, ChatActivity.class).putExtra("userId", username));
        }

    }

}
