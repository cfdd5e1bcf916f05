package cn.vellanex.travel.utils_fei.okHttpUtils.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
