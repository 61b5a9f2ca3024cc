/*
 * Groups one feed item's metadata with an ArrayList of PublishEntity parts; getters hand back the
 * stored references, the list included.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 一条动态；draftId 为草稿箱中的ID，服务器返回的动态为 ""
 */
public class TrendsBean {
    private String id;
    /**
     * The only field with an initializer, so a fresh instance holds a non-null value here while
     * id, publishtime, source and trendtype start null.
     */
    private String draftId = "";
    private String publishtime;
    private String source;
    private String trendtype;
    private int count; // 动态数量
    /**
     * Starts null until set; the setter keeps the caller's list reference, so later changes to
     * that list show up through this bean.
     */
    private ArrayList<PublishEntity> publishEntities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTrendtype() {
        return trendtype;
    }

    public void setTrendtype(String trendtype) {
        this.trendtype = trendtype;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<PublishEntity> getPublishEntities() {
        return publishEntities;
    }

    public void setPublishEntities(ArrayList<PublishEntity> publishEntities) {
        this.publishEntities = publishEntities;
    }
}
