/*
 * Holds one album folder's name, its image list and a separately set count.
 */
package com.norvino.xcbstudent.util;

import java.util.List;

/**
 * 本地相册的图片文件夹
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
