/*
 * Runnable that delivers a failed request to a ResponseCallback.
 * OkHttpUtils.sendFailResultCallback creates it and hands it to the Platform for execution.
 */
package cn.vellanex.travel.utils_fei.okHttpUtils;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.ResponseCallback;

import okhttp3.Call;

class FailureRunnable implements Runnable {
    final OkHttpUtils client;
    final ResponseCallback callback;
    final Call call;
    final Exception e;
    final int id;

    FailureRunnable(OkHttpUtils client, ResponseCallback callback, Call call, Exception e, int id){
        this.client=client;
        this.callback = callback;
        this.call = call;
        this.e = e;
        this.id = id;
    }

    @Override
    public void run() {
        // onError runs before onAfter, so onAfter is the last callback for this request id, just
        // as in SuccessRunnable.
        callback.onError(call, e, id);
        callback.onAfter(id);
    }
}
