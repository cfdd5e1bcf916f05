/*
 * Entry point for making HTTP requests over OkHttp. A lazily created singleton wraps one
 * OkHttpClient and the Platform that delivers callbacks. Static factory methods return builders
 * for each HTTP method. execute enqueues a built RequestCall with an OkHttpCallback, which reports
 * back through sendFailResultCallback or sendSuccessResultCallback. Those methods wrap the result
 * in a FailureRunnable or SuccessRunnable for the Platform to run. cancelTag cancels calls by
 * request tag.
 */
package cn.vellanex.travel.utils_fei.okHttpUtils;

import cn.vellanex.travel.utils_fei.okHttpUtils.builder.CustomMethodBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.builder.DownloadBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.builder.GetBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.builder.HeadBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.builder.OptionsBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.builder.PostBuilder;
import cn.vellanex.travel.utils_fei.okHttpUtils.callback.ResponseCallback;
import cn.vellanex.travel.utils_fei.okHttpUtils.request.RequestCall;
import cn.vellanex.travel.utils_fei.okHttpUtils.image.Platform;

import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /**
     * 1_000 * 10 milliseconds is 10000 ms, or 10 seconds.
     */
    public static final long DEFAULT_TIMEOUT = 1_000 * 10;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static OkHttpUtils instance;

    private OkHttpClient okHttpClient;

    private Platform platform;

    /**
     * A null client falls back to an OkHttpClient with OkHttp's own defaults.
     */
    public OkHttpUtils(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            this.okHttpClient = new OkHttpClient();
        } else {
            this.okHttpClient = okHttpClient;
        }
        this.platform = Platform.get();
    }

    /**
     * Only the first call's client is used. Once the instance exists, the argument on later calls
     * is ignored.
     */
    public static OkHttpUtils getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        // If this is the first call, the singleton gets a default OkHttpClient.
        return getInstance(null);
    }

    public Executor getDelivery() {
        return platform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Each factory returns a new builder, so builders are never shared between requests.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostBuilder post() {
        return new PostBuilder();
    }

    public static HeadBuilder head() {
        return new HeadBuilder();
    }

    public static DownloadBuilder download() {
        return new DownloadBuilder();
    }

    public static CustomMethodBuilder put() {
        // PUT, DELETE and PATCH all share CustomMethodBuilder, which is told the method name from
        // HttpMethod.
        return new CustomMethodBuilder(HttpMethod.PUT);
    }

    public static OptionsBuilder options() {
        return new OptionsBuilder();
    }

    public static CustomMethodBuilder delete() {
        return new CustomMethodBuilder(HttpMethod.DELETE);
    }

    public static CustomMethodBuilder patch() {
        return new CustomMethodBuilder(HttpMethod.PATCH);
    }

    /**
     * Method names for requests built by the generic builder; HEAD is listed but head() uses its
     * own builder.
     */
    public static class HttpMethod {
        public static final String DELETE = "DELETE";
        public static final String PUT = "PUT";
        public static final String PATCH = "PATCH";
        public static final String HEAD = "HEAD";
    }

    public void execute(final RequestCall requestCall, ResponseCallback callback) {
        // A null callback is replaced with ResponseCallback.DEFAULT, so the delivery path never
        // has to handle a missing callback.
        if (callback == null) {
            callback = ResponseCallback.DEFAULT;
        }

        final ResponseCallback finalCallback = callback;
        // The request id is passed through every callback, so a caller can tell concurrent
        // requests apart.
        final int id = requestCall.getRequest().getId();

        // enqueue returns at once; OkHttpCallback receives the result on OkHttp's dispatcher
        // thread.
        requestCall.getCall().enqueue(new OkHttpCallback(this, finalCallback, id));
    }

    public void sendFailResultCallback(final Call call, final Exception e, final ResponseCallback callback, final int id) {
        if (callback == null) return;
        // The failure is handed to the Platform instead of being delivered directly, so the
        // callback runs wherever the Platform executes it.
        platform.execute(new FailureRunnable(this, callback, call, e, id));
    }

    public void sendSuccessResultCallback(final Object object, final ResponseCallback callback, final int id) {
        if (callback == null) return;
        platform.execute(new SuccessRunnable(this, callback, object, id));
    }

    /**
     * Both the waiting and the running calls are searched, because a tagged call can be in either
     * list. tag must not be null, since equals is called on it.
     */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
