/*
 * Bridges OkHttp's asynchronous Callback to the app's ResponseCallback. Network failures,
 * cancellation, failed validation and parse exceptions all go to
 * OkHttpUtils.sendFailResultCallback. A parsed result goes to sendSuccessResultCallback, and the
 * response body is closed in every onResponse case.
 */
package cn.vellanex.travel.utils_fei.okHttpUtils;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.ResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 将OkHttp的回调结果转发给ResponseCallback
 */
class OkHttpCallback implements Callback {
    final OkHttpUtils client;
    final ResponseCallback callback;
    final int id;

    OkHttpCallback(OkHttpUtils client, ResponseCallback callback, int id){
        this.client=client;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.sendFailResultCallback(call, e, callback, id);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A call canceled through cancelTag can still reach onResponse, so it is reported as a
            // failure instead of being parsed.
            if (call.isCanceled()) {
                client.sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                return;
            }

            // validateResponse decides whether the status is acceptable. When it rejects the
            // response, the HTTP code goes into the exception message.
            if (!callback.validateResponse(response, id)) {
                client.sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                return;
            }

            // Parsing runs here on OkHttp's background thread, before the result is handed on for
            // delivery.
            Object o = callback.parseNetworkResponse(response, id);
            client.sendSuccessResultCallback(o, callback, id);
        } catch (Exception e) {
            // Any exception from validation or parsing becomes a failure callback, so it never
            // propagates into OkHttp's dispatcher.
            client.sendFailResultCallback(call, e, callback, id);
        } finally {
            // The body is closed in finally on every path, including cancellation and errors,
            // which releases the underlying connection.
            if (response.body() != null)
                response.body().close();
        }
    }
}
