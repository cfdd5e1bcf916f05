package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST请求，添加文件时以multipart提交
 */
public class PostBuilder extends OkHttpRequestBuilder {
    private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFiles;

    public PostBuilder() {
        super("POST");
    }

    public PostBuilder addFile(String name, String filename, File file) {
        multipart.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        hasFiles = true;
        return this;
    }

    @Override
    RequestBody body() {
        if (!hasFiles) {
            return super.body();
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        return multipart.build();
    }
}
