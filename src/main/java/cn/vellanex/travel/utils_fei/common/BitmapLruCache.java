/*
 * Supplies Volley's ImageLoader with an in-memory bitmap cache keyed by request URL. The
 * constructor sizes the cache at one eighth of the VM's maximum heap, counted in kilobytes. Gets
 * and puts go straight to a SizedLruCache, which measures each bitmap in the same kilobyte unit.
 */
package cn.vellanex.travel.utils_fei.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 描述:    LRUCache缓存图片
 */

class BitmapLruCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> cache;
    final VolleyManager manager;
    final int maxMemoryKb;
    final int cacheSizeKb;

    BitmapLruCache(VolleyManager manager) {
        this.manager = manager;

        // maxMemory() is in bytes, so dividing by 1024 gives KB. For a 256 MB heap that is 262144
        // KB, which gives a cache size of 32768 KB.
        maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cacheSizeKb = maxMemoryKb / 8;
        // The size passed here is in KB, so SizedLruCache must also report each entry's size in KB
        // for the limit to hold.
        cache = new SizedLruCache(this, cacheSizeKb);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

}
