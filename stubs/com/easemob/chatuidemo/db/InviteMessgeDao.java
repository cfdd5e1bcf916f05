// Stands in for the chat demo's table of received contact invitations (not served).
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

public class InviteMessgeDao {
	private final Context context;

	public InviteMessgeDao(Context context) {
		this.context = context;
	}

	public void saveMessage(InviteMessage message) {
		DbOpenHelper helper = new DbOpenHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("new_friends_msgs", "username = ?", new String[] { message.getFrom() });
		ContentValues values = new ContentValues();
		values.put("username", message.getFrom());
		values.put("reason", message.getReason());
		values.put("time", message.getTime());
		values.put("status", message.getStatus());
		db.insert("new_friends_msgs", null, values);
		helper.close();
	}

	public List<InviteMessage> getMessagesList() {
		DbOpenHelper helper = new DbOpenHelper(context);
		Cursor c = helper.getReadableDatabase().query("new_friends_msgs", new String[] { "username", "reason", "time", "status" },
				null, null, null, null, "time DESC");
		List<InviteMessage> list = new ArrayList<InviteMessage>();
		while (c.moveToNext()) {
			InviteMessage m = new InviteMessage();
			m.setFrom(c.getString(0));
			m.setReason(c.getString(1));
			m.setTime(c.getLong(2));
			m.setStatus(c.getInt(3));
			list.add(m);
		}
		c.close();
		helper.close();
		return list;
	}
}
