/*
 * Pairs a position index with a large-picture address for one image in a viewer; both fields are
 * plain and unchecked.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 图片浏览中的一张图片：序号和大图地址
 */
public class ImageEntity {
    private int index;
    private String bigPic;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }
}
