package cn.vellanex.travel.XCiTy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets 中的城市数据库 (表 city: id, name, pinyin) 复制到应用的数据库目录后打开
 */
public class CityDatabaseCopier {
	private static final String DB_NAME = "china_city.db";
	private final Context context;

	public CityDatabaseCopier(Context context) {
		this.context = context;
	}

	public void copyDatabase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		File tmp = new File(file.getPath() + ".tmp");
		InputStream in = context.getAssets().open(DB_NAME);
		try {
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		if (!tmp.renameTo(file)) {
			tmp.delete();
			throw new IOException("Cannot rename " + tmp + " to " + file);
		}
	}

	public SQLiteDatabase getWritableDatabase() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
