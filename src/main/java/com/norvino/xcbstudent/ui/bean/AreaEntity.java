/*
 * Stores one row of a region table; the rows form a tree because each row's parent holds the id of
 * the row one level up. The fields are plain, and nothing here checks that level and parent agree.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 地区表中的一行：省(1)、市(2)、区(3)，parent 为上一级的ID
 */
public class AreaEntity {
    private int id;
    private int level;
    /**
     * A top-level row has no row above it, so its parent is whatever the source supplies, or 0 if
     * never set.
     */
    private int parent;
    private String name;
    private String postCode; // 地区编码
    private String firstLetter; // 名称拼音首字母

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
