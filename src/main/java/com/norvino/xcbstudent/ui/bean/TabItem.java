/*
 * Pairs an image resource id with a label resource id for one tab, using public mutable fields set
 * by the constructor.
 */
package com.norvino.xcbstudent.ui.bean;

public class TabItem {

    public int imageResId; // 图像资源ID
    public int lableResId; // 标签资源ID

    public TabItem(int imageResId, int lableResId) {
        this.imageResId = imageResId;
        this.lableResId = lableResId;
    }
}
