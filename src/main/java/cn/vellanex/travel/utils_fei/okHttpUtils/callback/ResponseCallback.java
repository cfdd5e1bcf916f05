package cn.vellanex.travel.utils_fei.okHttpUtils.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求结果回调：parseNetworkResponse在后台线程解析，其余方法在主线程调用
 */
public abstract class ResponseCallback<T> {
    public static final ResponseCallback DEFAULT = new ResponseCallback<Object>() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }
}
