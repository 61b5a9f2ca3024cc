/*
 * Holds one picked image's path and decodes it on first request, at a large size and as a small
 * thumbnail. Each result is cached separately.
 */
package com.norvino.xcbstudent.util;

import android.graphics.Bitmap;

/**
 * 相册中选中的一张图片。图片在第一次取用时才读取。
 */
public class ImageItem {

    /** 读取图片时的最大边长（像素） */
    private static final int BITMAP_SIDE = 1000;
    /** 九宫格缩略图的边长 */
    private static final int SMALL_SIDE = 200;

    public String imagePath;

    private Bitmap bitmap;

    private Bitmap smallBitmap;

    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getBitmap() {
        // A null decode result is not cached, so the next call tries again.
        if (bitmap == null) {
            bitmap = imageUtil.decodeFile(imagePath, BITMAP_SIDE);
        }
        return bitmap;
    }

    public Bitmap getSmallBitmap() {
        if (smallBitmap == null) {
            smallBitmap = imageUtil.getInstance().getImageThumbnail(imagePath, SMALL_SIDE, SMALL_SIDE);
        }
        return smallBitmap;
    }
}
