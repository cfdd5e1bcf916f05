/*
 * Opens a local SQLite database named city at version 1 and, when it is first created, creates the
 * recentcity table, which holds picked city names with a timestamp.
 */
package cn.vellanex.travel.XCiTy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CityDbHelper extends SQLiteOpenHelper {

	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "city";
	
	public CityDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("info","create table");
		// Columns are id, name, date in that order, so readers take name from column index 1.
		final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS recentcity (id integer primary key autoincrement, name varchar(40), date INTEGER)";
		//执行创建表的SQL语句
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
