/*
 * Opens ChatActivity for the tapped group. It passes chatType 2 and the group id of the EMGroup at
 * that adapter position, and starts the activity for a result with request code 0.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.activity.ChatActivity;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final QunLiao groupFragment;

    GroupItemClickListener(QunLiao groupFragment) {
        this.groupFragment = groupFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long dd) {
        // 进入群聊
        Intent intent = new Intent(groupFragment, ChatActivity.class);
        intent.putExtra("chatType", 2);
        // The cast requires the QunLiao adapter's items to be EMGroup objects. The item is fetched
        // twice: once for the extra and once for the log.
        intent.putExtra("groupId", ((EMGroup) groupFragment.adapter.getItem(position)).getGroupId());
        Log.e("QunLiao得到GroupId--", ((EMGroup) groupFragment.adapter.getItem(position)).getGroupId());
        // Starting for a result lets QunLiao receive a callback matched by request code 0 when the
        // chat closes.
        groupFragment.startActivityForResult(intent, 0);

    }
}
