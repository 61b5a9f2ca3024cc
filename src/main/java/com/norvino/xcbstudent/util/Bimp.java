/*
 * Keeps the selection state in static fields, so every screen using them shares one list and
 * counter.
 */
package com.norvino.xcbstudent.util;

import java.util.ArrayList;

/**
 * 发布动态时选中的图片，相册、预览和发布界面共用
 */
public class Bimp {

    /** 九宫格已加载的图片数 */
    public static int max = 0;

    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
