package cn.vellanex.travel.utils_fei.okHttpUtils.callback;

import cn.vellanex.travel.utils_fei.okHttpUtils.image.Platform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 把响应内容保存到 destFileDir/destFileName，下载进度在主线程回调inProgress
 */
public abstract class FileCallback extends ResponseCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    Platform.get().execute(new ProgressRunnable(this, sum * 1.0f / total, total, id));
                }
            }
        }
        if (total <= 0) {
            Platform.get().execute(new ProgressRunnable(this, 1.0f, sum, id));
        }
        return file;
    }
}
