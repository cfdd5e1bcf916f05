package cn.vellanex.travel.utils_fei.okHttpUtils.image;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 在主线程执行回调
 */
public class Platform implements Executor {
    private static final Platform PLATFORM = new Platform();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return this;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
