/*
 * Reads, shrinks and stores local images for display, upload and publishing. Every size-limited
 * read goes through decodeFile, which picks a power-of-two sample size from the image bounds
 * before decoding. Writes go through saveBitmap, which compresses to JPEG under a unique temp name
 * in a directory supplied by DiskUtil.SaveDir. publishSaveCache also rescales the image to a fixed
 * maximum side and writes the saved image's path and size back into the PublishEntity's PicBean.
 */
package com.norvino.xcbstudent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取、压缩与缓存
 */
public class imageUtil {

    /** 头像显示时的最大边长（像素） */
    private static final int HEADER_SIZE = 300;
    /** 上传头像、发票等小图的最大边长 */
    private static final int SMALL_SIZE = 480;
    /** 发布动态的图片最大边长 */
    private static final int PUBLISH_SIZE = 1280;
    /**
     * The JPEG quality (0–100) used by every file saveBitmap writes.
     */
    private static final int JPEG_QUALITY = 80;

    private static imageUtil instance;

    /**
     * Lazily creates the single shared instance; synchronized so two threads that call this at the
     * same time cannot create two instances.
     */
    public static synchronized imageUtil getInstance() {
        if (instance == null) {
            instance = new imageUtil();
        }
        return instance;
    }

    /**
     * 指定宽高的缩略图（居中裁剪）；文件无法解码时为 null
     */
    public Bitmap getImageThumbnail(String imagePath, int width, int height) {
        // The image is decoded at roughly the larger requested side, so the center crop below has
        // enough pixels without decoding the full image.
        Bitmap bitmap = decodeFile(imagePath, Math.max(width, height));
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the intermediate decoded bitmap, so
        // only the cropped result stays in memory.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 原尺寸读取本地图片；文件不存在或无法解码时为 null
     */
    public static Bitmap getRawBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读取本地缓存的图片（如模拟考试题目图片）；文件不存在时为 null
     */
    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读取本地头像，按头像显示大小缩小
     */
    public static Bitmap getHeaderImageView(String path) {
        return decodeFile(path, HEADER_SIZE);
    }

    /**
     * 把图片压缩成小图存入图片缓存目录，返回小图路径；原图无法读取时为 null
     */
    public static String saveCacheForSmall(String path) {
        // decodeFile only reduces the image by powers of two, so the stored image can be up to
        // just under twice SMALL_SIZE on its longer side.
        Bitmap bitmap = decodeFile(path, SMALL_SIZE);
        if (bitmap == null) {
            return null;
        }
        String smallPath = saveCache(bitmap);
        // The decoded copy is owned here and no longer needed once it has been written, so it is
        // recycled whether or not the save succeeded.
        bitmap.recycle();
        return smallPath;
    }

    /**
     * 把图片存为 jpg 放进图片缓存目录，返回文件路径；bitmap 为 null 或无法写入时为 null
     */
    public static String saveCache(Bitmap bitmap) {
        return saveBitmap(bitmap, DiskUtil.SaveDir.getSDCARDVcloudImg());
    }

    /**
     * 发布动态前压缩图片：存入发布图片目录，并把 entity 的图片地址和宽高改为压缩后的图片
     */
    public static void publishSaveCache(PublishEntity entity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Bitmap scaled = bitmap;
        // The longer side sets the scale, so the aspect ratio is kept: a 3000x2000 image becomes
        // 3000*1280/3000 = 1280 by 2000*1280/3000 = 853 (integer division).
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > PUBLISH_SIZE) {
            scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * PUBLISH_SIZE / max,
                    bitmap.getHeight() * PUBLISH_SIZE / max, true);
        }
        String path = saveBitmap(scaled, DiskUtil.SaveDir.getSDCARDPublishPhoto());
        if (path != null) {
            // entity.getImage() must return a PicBean here; its url, width and height are
            // overwritten only when the file was written.
            PicBean image = entity.getImage();
            image.setUrl(path);
            image.setPicwidth(scaled.getWidth());
            image.setPicheight(scaled.getHeight());
        }
        // Only the scaled copy made here is recycled; the caller's bitmap stays usable.
        if (scaled != bitmap) {
            scaled.recycle();
        }
    }

    /**
     * 释放图片控件占用的图片（图片可能仍在图片缓存中使用，所以不回收）
     */
    public static void clearImgMemory(ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * 按最大边长以 2 的幂缩小读取，避免大图占用过多内存
     */
    static Bitmap decodeFile(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while halving again still leaves a side of at least maxSide: for
        // 4000x3000 and maxSide 480, it goes 2 (2000), 4 (1000), 8 (500); at 16, 250 and 187 are
        // both below 480, so it stays 8 and the decoded image is 500x375.
        while (options.outWidth / (sampleSize * 2) >= maxSide || options.outHeight / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String saveBitmap(Bitmap bitmap, File dir) {
        if (bitmap == null || dir == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            // createTempFile gives each saved image a unique IMG_…jpg name in dir, so repeated
            // saves never overwrite each other.
            File file = File.createTempFile("IMG_", ".jpg", dir);
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("imageUtil", "save image failed: " + e.getMessage());
            return null;
        } finally {
            // The stream is closed in finally, so it is released on the success path and when an
            // IOException occurs.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
