/*
 * displayBmp first checks a path-keyed soft-reference map and answers at once on a hit. On a miss
 * it decodes on a new thread, then posts back to the main looper to cache the result and invoke
 * the callback. The callback therefore runs synchronously on a hit and later on a miss. displayBmp
 * itself also touches the map, so it has to be called from the main thread.
 */
package com.norvino.xcbstudent.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 本地图片（如草稿箱里的动态图片）的异步读取和软引用缓存
 */
public class BitmapCache {

    /** 读取时的最大边长（像素） */
    private static final int MAX_SIDE = 800;

    /**
     * Bound to the main looper, so every decode result is cached and delivered on the UI thread,
     * whichever worker thread produced it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 只在主线程读写 */
    private final HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 读取完成的回调，在主线程执行；params[0] 为 sourcePath
     */
    public interface ImageCallback {
        public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * 有 thumbPath 时读缩略图，否则读 sourcePath。控件的 tag 设为 sourcePath，回调可据此判断
     * 控件是否仍在显示这张图。读不到图片时回调的 bitmap 为 null。
     */
    public void displayBmp(final ImageView imageView, String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        // The cache key is the path actually read, so a thumbnail and its source image are cached
        // as separate entries.
        final String path = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The tag is set before the cache check or decode, so a reused view already carries its
        // newest source path when an older decode finishes.
        imageView.setTag(sourcePath);
        SoftReference<Bitmap> reference = imageCache.get(path);
        // SoftReference.get returns null once the collector has cleared the bitmap, and that is
        // treated as a miss.
        Bitmap cached = reference == null ? null : reference.get();
        if (cached != null) {
            callback.imageLoad(imageView, cached, sourcePath);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = imageUtil.decodeFile(path, MAX_SIDE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed decode is not cached, so the next call for the same path
                        // decodes again.
                        if (bitmap != null) {
                            imageCache.put(path, new SoftReference<Bitmap>(bitmap));
                        }
                        callback.imageLoad(imageView, bitmap, sourcePath);
                    }
                });
            }
        }).start();
    }
}
