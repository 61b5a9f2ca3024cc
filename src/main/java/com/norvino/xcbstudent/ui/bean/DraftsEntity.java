/*
 * Mirrors one stored draft row with plain fields and accessors.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 草稿箱表中的一行；content 为图文列表的 JSON
 */
public class DraftsEntity {
    /**
     * The id is a String, unlike most ids in this package, so matches on it are text comparisons.
     */
    private String id;
    private int type;
    private String time;
    /**
     * content is kept as raw text; turning it back into objects is left to the caller.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
