package cn.vellanex.travel.utils_fei.okHttpUtils.request;

import okhttp3.Request;

/**
 * 构建好的请求及其编号（编号随回调返回）
 */
public class OkHttpRequest {
    final Request request;
    final int id;

    OkHttpRequest(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
