package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

import cn.vellanex.travel.utils_fei.okHttpUtils.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求构建器的公共部分：地址、参数，GET/HEAD参数放在地址中，其它方法以表单提交
 */
public class OkHttpRequestBuilder {
    final String method;
    String url;
    final Map<String, String> params = new LinkedHashMap<>();

    OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    RequestBody body() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
            request.url(httpUrl.build()).method(method, null);
        } else {
            request.url(url).method(method, body());
        }
        return new RequestCall(request.build());
    }
}
