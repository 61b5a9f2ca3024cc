/*
 * Pairs an icon resource id with a label. Both values are fixed in the constructor and no setter
 * exists, so an instance cannot be changed through its methods.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 侧边菜单的一项：图标和名称
 */
public class MenuItemBean {
    private int imageResource;
    private String name;

    public MenuItemBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }
}
