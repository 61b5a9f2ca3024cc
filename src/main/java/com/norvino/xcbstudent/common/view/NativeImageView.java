/*
 * Shows a locally stored image as a thumbnail: setNativeImagePath stores the path and preview
 * size, and a static pool of three worker threads builds the thumbnail through imageUtil. The
 * result is then posted back through a Handler and set on the view. When the view has a tag, a
 * result is applied only if the tag still equals the path, so a view reused for another path
 * ignores late results. rotate keeps its own full-size bitmap field. It loads that bitmap from the
 * stored path the first time, turns it 90 degrees on each call and can save it to cache, and
 * recycle frees it.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvino.xcbstudent.common.IimageDoLoadListener;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.util.imageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeImageView extends ImageView implements IimageDoLoadListener {
    /**
     * Static, so every instance shares these three threads; loads beyond three at once wait in the
     * pool's queue.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * A Handler made with no arguments binds to the looper of the thread that constructs the view,
     * so posted work runs there rather than on a pool thread.
     */
    private Handler handler = new Handler();

    private Context mContext;
    private static final String TAG = "NativeImageView";
    /**
     * Full-size bitmap owned by rotate; null or recycled means it must be reloaded from imagePath
     * before the next turn.
     */
    private Bitmap bitmap;

    // 预览图片的宽和高
    private int width = 0;
    private int height = 0;

    /**
     * Read later by rotate and onBegin, so setNativeImagePath must have run for them to reach a
     * real file.
     */
    private String imagePath = "";
    private PublishEntity entity;
    private boolean threadRunning = false;
    private int degrees;

    public NativeImageView(Context context) {
        super(context);
        this.mContext = context;
    }

    public NativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public NativeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An exception thrown while drawing, such as one for a bitmap already recycled, is printed
        // instead of propagating out of the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("异常");
        }
    }

    public void setNativeImagePath(final String imagePath, final int width, final int height) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        // 异步加载图片
        threadPool.submit(new Runnable() {

            @Override
            public void run() {

                // 处理图片
                final Bitmap bm = imageUtil.getInstance().getImageThumbnail(imagePath, width, height);
                // Decoding happens on the pool thread, but setImageBitmap has to run on the
                // Handler's thread, hence the post.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 判断当前图片是否需要更改
                        if (getTag() != null) {
                            // A tag that differs from this path means the view was given another
                            // path meanwhile, so this stale thumbnail is dropped; with no tag the
                            // result is always applied.
                            if (getTag().equals(imagePath)) {
                                setImageBitmap(bm);
                            }
                        }
                        // 设置图片
                        else {
                            setImageBitmap(bm);
                        }
                    }
                });
            }
        });
    }

    /**
     * Formats the current time to milliseconds as IMG_ followed by the date and time fields joined
     * by underscores, plus the .jpgTemp suffix; two calls within the same millisecond return the
     * same name.
     */
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy-MM-dd_HH_mm_ss_SSS");
        return dateFormat.format(date) + ".jpgTemp";
    }

    public void rotate(final boolean saveImage, final String parentPath, rotateListener rotateListener) {

        String cacheImagePath = null;
        String rawImagePath = null;

        // 已经被旋转 ，并且bitmap 已经被回收
        if (bitmap == null || bitmap.isRecycled()) {
            // 需要保存原始的数据
            if (!TextUtils.isEmpty(parentPath)) {
                // When parentPath is given, that file is loaded, turned 90 degrees and cached on
                // its own, and its cache path reaches the listener as rawImagePath; otherwise that
                // argument stays null.
                rawImagePath = imageUtil.saveCache(getRotateBitmap(1, 90, getRawBitmap(parentPath)));
            }

            // Reloads the full image from imagePath; if the file cannot be opened this is null,
            // and the rotation below then also yields null.
            bitmap = getRawBitmap(imagePath);

        }

        // getRotateBitmap recycles the old bitmap, so only the returned one is valid afterwards;
        // each call adds 90 degrees, e.g. three calls give 270.
        bitmap = getRotateBitmap(1, 90, bitmap);
        if (saveImage) {
            // Without saveImage, cacheImagePath stays null in the callback.
            cacheImagePath = imageUtil.saveCache(bitmap);
        }

        // 回调
        if (rotateListener != null) {
            rotateListener.onRotated(cacheImagePath, rawImagePath, bitmap);
        }
        // 设置图片

        setImageBitmap(bitmap);
    }

    /**
     * 旋转图片
     */
    private Bitmap getRotateBitmap(int mulit, int degress, Bitmap source) {
        // A zero angle or a missing source gives null rather than the source itself.
        if (degress == 0 || source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Turns about the centre by degress times mulit, e.g. 1 x 90 = 90 degrees; createBitmap
        // sizes the output to the rotated bounds, so width and height swap.
        matrix.setRotate(degress * mulit, source.getWidth() / 2.0f, source.getHeight() / 2.0f);
        try {
            Bitmap blurBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // createBitmap may return the source itself when nothing changes, so only a distinct
            // source is recycled, keeping the returned bitmap usable.
            if (source != blurBitmap) {
                source.recycle();
                System.gc();
            }
            return blurBitmap;
        } catch (OutOfMemoryError e) {
            System.out.println("抛异常1");
            e.printStackTrace();
            // If memory runs out for the copy, null is returned and the source is left unrecycled.
            return null;
        }
    }

    /**
     * 获取图片
     */
    public static Bitmap getRawBitmap(String fileName) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        Bitmap bitmap = null;

        File file = new File(fileName);
        FileInputStream fs = null;

        // A missing file is printed and leaves fs null, so decoding is skipped and null is
        // returned.
        try {
            fs = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        try {
            // Decoding goes through the stream's file descriptor with the options above.
            if (fs != null)
                bitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {

            // The stream is closed whether or not decoding succeeded.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 回收图片
     */
    public void recycle() {

        // Clearing the view's image first keeps it from drawing the bitmap once that bitmap is
        // recycled.
        setImageBitmap(null);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
            bitmap = null;
        } else {
            bitmap = null;
            System.out.println("bitmap recycled");
        }
    }

    /**
     * 旋转监听
     */
    public interface rotateListener {
        public void onRotated(String CacheImagePath, String rawImagePath, Bitmap rotateBitmap);
    }

    /**
     * Repeats the thumbnail load with the current field values, which the pool thread reads when
     * the task runs rather than when it is submitted.
     */
    @Override
    public void onBegin() {

        // 异步加载图片
        threadPool.submit(new Runnable() {

            @Override
            public void run() {

                // 处理图片
                final Bitmap bm = imageUtil.getInstance().getImageThumbnail(imagePath, width, height);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 判断当前图片是否需要更改
                        if (getTag() != null) {
                            if (getTag().equals(imagePath)) {
                                setImageBitmap(bm);
                            }
                        }
                        // 设置图片
                        else {
                            setImageBitmap(bm);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onError() {

    }

    public interface ImageListener {
        void afterSetImage();
    }
}
