package cn.vellanex.travel.utils_fei.okHttpUtils.request;

import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.ResponseCallback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {
    private final OkHttpRequest request;
    private Call call;

    public RequestCall(Request request) {
        this.request = new OkHttpRequest(request, 0);
    }

    public OkHttpRequest getRequest() {
        return request;
    }

    public Call getCall() {
        if (call == null) {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request.request);
        }
        return call;
    }

    public void execute(ResponseCallback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
