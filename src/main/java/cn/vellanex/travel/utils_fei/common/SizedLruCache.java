/*
 * LruCache of bitmaps whose capacity and entry sizes are both counted in kilobytes, so the limit
 * set by BitmapLruCache is a memory budget rather than an entry count.
 */
package cn.vellanex.travel.utils_fei.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 描述:    缓存的Size
 */

class SizedLruCache extends LruCache<String, Bitmap> {
    final BitmapLruCache owner;

    SizedLruCache(BitmapLruCache owner, int cacheSizeKb) {
        super(cacheSizeKb);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeInKb(key, value);
    }

    protected int sizeInKb(String key, Bitmap value) {
        // Integer division rounds down. A 1080×1920 ARGB_8888 bitmap is 8294400 bytes, or 8100 KB,
        // while a bitmap under 1024 bytes counts as 0.
        return value.getByteCount() / 1024;
    }

}
