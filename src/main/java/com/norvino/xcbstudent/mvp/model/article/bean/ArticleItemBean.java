/*
 * Plain data holder for one entry of an article list, with a getter and a setter for each field
 * and no logic between them. An entry is either an article, described by the title, image, ids and
 * time fields, or an ad slot, whose ad is held in bean.
 */
package com.norvino.xcbstudent.mvp.model.article.bean;

import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;

/**
 * 文章列表的一项；type 为 1 的项是广告位，bean 保存该位置的广告
 */
public class ArticleItemBean {
    /**
     * Selects the kind of row. The value 1 marks an ad slot, which reads bean rather than the
     * article fields.
     */
    private int type;
    private String title;
    private int contentType;
    private int faovoriteId; // 收藏ID
    private String headimage;
    private int libraryid; // 文章ID
    private String modifyTime;
    /**
     * The ad for this list position. It is null unless set, and it only matters for ad-slot
     * entries.
     */
    private AdVersionItemBean bean;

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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getFaovoriteId() {
        return faovoriteId;
    }

    public void setFaovoriteId(int faovoriteId) {
        this.faovoriteId = faovoriteId;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getLibraryid() {
        return libraryid;
    }

    public void setLibraryid(int libraryid) {
        this.libraryid = libraryid;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public AdVersionItemBean getBean() {
        return bean;
    }

    public void setBean(AdVersionItemBean bean) {
        this.bean = bean;
    }
}
