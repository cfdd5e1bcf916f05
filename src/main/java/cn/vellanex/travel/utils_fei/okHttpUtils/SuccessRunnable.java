/*
 * Runnable that delivers a parsed response to a ResponseCallback.
 * OkHttpUtils.sendSuccessResultCallback creates it and hands it to the Platform for execution.
 */
package cn.vellanex.travel.utils_fei.okHttpUtils;

import cn.vellanex.travel.utils_fei.okHttpUtils.callback.ResponseCallback;

class SuccessRunnable implements Runnable {
    final OkHttpUtils client;
    final ResponseCallback callback;
    final Object object;
    final int id;

    SuccessRunnable(OkHttpUtils client, ResponseCallback callback, Object object, int id){
        this.client=client;
        this.callback = callback;
        this.object = object;
        this.id = id;
    }

    @Override
    public void run() {
        // object is whatever parseNetworkResponse returned, and it is passed on unchanged. onAfter
        // follows it as the final callback for the id.
        callback.onResponse(object, id);
        callback.onAfter(id);
    }
}
