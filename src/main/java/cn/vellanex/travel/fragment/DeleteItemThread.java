/*
 * Deletes one list item on the server off the main thread, then tells the fragment's handler which
 * row to drop.
 */
package cn.vellanex.travel.fragment;

import cn.vellanex.travel.entity.UserInfo;
import cn.vellanex.travel.utils.HttpUtils;

import java.util.HashMap;

class DeleteItemThread extends Thread {
    final DeleteItemListener parent;

    DeleteItemThread(DeleteItemListener deleteItemListener) {
        this.parent = deleteItemListener;
    }

    @Override
    public void run() {
        HashMap<String, String> entity = new HashMap();
        // The trip's getAvatar value is sent as "cid", together with a fixed type value; the reply
        // from post is not checked.
        entity.put("cid", ((UserInfo) this.parent.parent.fragment.trips.get(this.parent.position)).getAvatar());
        entity.put("type", "结伴");
        HttpUtils.post(entity, "http://api.travel.example:8181/a/discover/delete");
        // The row position travels as the message's what code, and RemoveItemHandler uses what as
        // the index to remove.
        this.parent.parent.fragment.handler.sendEmptyMessage(this.parent.position);
    }
}
