package cn.vellanex.travel.utils_fei.okHttpUtils.callback;

class ProgressRunnable implements Runnable {
    final ResponseCallback callback;
    final float progress;
    final long total;
    final int id;

    ProgressRunnable(ResponseCallback callback, float progress, long total, int id) {
        this.callback = callback;
        this.progress = progress;
        this.total = total;
        this.id = id;
    }

    @Override
    public void run() {
        callback.inProgress(progress, total, id);
    }
}
