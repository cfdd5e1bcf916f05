/*
 * Holds one Volley RequestQueue and one ImageLoader whose memory cache is a BitmapLruCache.
 * getInstance lazily builds a process-wide instance from the application context. Callers add
 * requests through addToRequestQueue and load images through getImageLoader. getImageListener
 * builds the listener that sets the result on an ImageView.
 */
package cn.vellanex.travel.utils_fei.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 描述:    Volley管理工具
 */

public class VolleyManager {
    /**
     * Set only by getInstance. The public constructor can still create separate instances that
     * have their own queue and cache.
     */
    private static VolleyManager instance;
    private Context context;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    public VolleyManager(Context context) {
        this.context = context;
        // requestQueue is still null here, so getRequestQueue creates it. It must exist before the
        // ImageLoader below is constructed with it.
        this.requestQueue = getRequestQueue();
        // Each VolleyManager gets its own bitmap cache, sized from the heap when this line runs.
        this.imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(this));
    }

    /**
     * 获得单例的VolleyManager
     *
     * @param context
     * @return
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the long-lived singleton from holding on to
            // the Activity that first asked for it.
            instance = new VolleyManager(context.getApplicationContext());
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Lazy creation also covers callers who reach the queue before the constructor has
            // assigned it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Add the request to the request queue
     *
     * @param <T>
     * @param request
     */
    public <T> void addToRequestQueue(Request<T> request) {
        // Goes through getRequestQueue, so the queue always exists before add is called.
        getRequestQueue().add(request);
    }

    /**
     * 获得Image Loader
     *
     * @return
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 获得图片监听器
     * 1.得到图片视图ImageView(必须)
     * 2.得到请求连接 String
     * 3.默认显示的图片(为0则不显示)
     * 4.得到错误显示的图片(为0则不显示)
     * 5.得到圆角度数(为0不设置圆角)
     *
     * @param imageView       ImageView
     * @param defaultImageRes int
     * @param errorImageRes   int
     * @param requestUrl      String
     * @param radius          int
     * @return
     */
    public static ImageLoader.ImageListener getImageListener(ImageView imageView,
                                                             int defaultImageRes,
                                                             int errorImageRes,
                                                             String requestUrl, int radius) {
        // Argument order differs between the two signatures. errorImageRes becomes the listener's
        // error resource and is shown on onErrorResponse. defaultImageRes becomes its failed
        // resource and is shown when a response comes back with a null bitmap. A value of 0
        // disables either one.
        return new ImageResponseListener(errorImageRes, imageView, requestUrl, radius, defaultImageRes);
    }

    /**
     * Only acts on an ImageView whose current drawable is a BitmapDrawable; any other view, or
     * null, is ignored.
     */
    public static void clearImageView(View view) {
        if (view != null && view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d instanceof BitmapDrawable) {
                // bitmap 始终为 null，此处不会回收位图
                Bitmap bitmap = null;
                ((BitmapDrawable) d).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((ImageView) view).setImageBitmap(null);
                    bitmap.recycle();
                }
            }
        }
    }
}
