/*
 * Pairs an int drawable id with a display name for one cell of a grid. drawableId is a numeric id,
 * not an image address.
 */
package com.norvino.xcbstudent.mvp.model.memain.bean;

/**
 * 驾校详情页宫格的图标和名称
 */
public class SchoolNameIconBean {
    private int drawableId;
    private String name;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
