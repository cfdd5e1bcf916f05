package cn.vellanex.travel.update;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载 apk 到外部存储, 进度显示在对话框中
public class ApkDownloader {

	public static File downloadApk(String url, ProgressDialog pd) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		pd.setMax(conn.getContentLength());
		File file = new File(Environment.getExternalStorageDirectory(), "vellanex.apk");
		InputStream in = null;
		FileOutputStream out = null;
		boolean done = false;
		try {
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int total = 0;
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
				total += n;
				pd.setProgress(total);
			}
			out.close();
			done = true;
		} finally {
			if (out != null) try { out.close(); } catch (IOException ignored) { }
			if (in != null) try { in.close(); } catch (IOException ignored) { }
			conn.disconnect();
			if (!done) file.delete();
		}
		return file;
	}
}
