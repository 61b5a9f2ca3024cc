/*
 * Carries one push notice as Serializable fields so it can be passed between components as a unit;
 * type selects the business case and datakey holds extra data as a String.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 推送消息：标题、内容、业务类型和附带的数据（datakey）
 */
public class NoticePageBean implements Serializable {
    private int type; // 业务类型
    private String title;
    private String content;
    /**
     * datakey is opaque text here; its format depends on type, and no parsing of it happens in
     * this class.
     */
    private String datakey;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatakey() {
        return datakey;
    }

    public void setDatakey(String datakey) {
        this.datakey = datakey;
    }
}
