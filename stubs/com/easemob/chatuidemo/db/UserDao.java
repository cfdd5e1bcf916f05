// Stands in for the chat demo's contact table (not served).
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public class UserDao {
	private final Context context;

	public UserDao(Context context) {
		this.context = context;
	}

	public void saveContactList(List<User> contactList) {
		DbOpenHelper helper = new DbOpenHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("uers", null, null);
		for (User u : contactList) {
			ContentValues values = new ContentValues();
			values.put("username", u.getUsername());
			values.put("nick", u.getNick());
			values.put("header", u.getHeader());
			db.replace("uers", null, values);
		}
		helper.close();
	}

	public void deleteContact(String username) {
		DbOpenHelper helper = new DbOpenHelper(context);
		helper.getWritableDatabase().delete("uers", "username = ?", new String[] { username });
		helper.close();
	}
}
