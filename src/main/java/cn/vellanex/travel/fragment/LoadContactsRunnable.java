/*
 * Fetches contact usernames from the chat SDK. Only when there are more of them than GroupCache
 * already holds does it replace the cached list, update the count and send the new size to
 * meFragment's handler as a what 2 message.
 */
package cn.vellanex.travel.fragment;

import android.os.Message;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

import cn.vellanex.travel.entity.GroupCache;

class LoadContactsRunnable implements Runnable{

    final Wo meFragment;

    LoadContactsRunnable(Wo meFragment) {
        this.meFragment = meFragment;
    }

    @Override
    public void run() {
        try {
            List<String> usernames = EMContactManager.getInstance().getContactUserNames();
            //判断联系人数否大于保存的数据
            if (usernames != null && usernames.size() > GroupCache.names.size()) {
                //保存数据到缓存中
                GroupCache.names = usernames;
                //装换好友的个数
                GroupCache.count = GroupCache.names.size();
                //获取message对象
                Message msg = meFragment.handler.obtainMessage();
                //装配信息
                msg.what = 2;
                // The size is sent as text; for example, 12 contacts becomes "12". An equal or
                // smaller list sends nothing, so removed contacts are not reported.
                msg.obj = "" + usernames.size();
                meFragment.handler.sendMessage(msg);
            }
        } catch (EaseMobException e) {
            // A failed SDK call is only printed, and the cache is left as it was.
            e.printStackTrace();
        }
    }
}
