/*
 * Data holder for one entry of a school article list: the article id, title, summary, header image
 * address and modification time, with plain getters and setters.
 */
package com.norvino.xcbstudent.mvp.model.memain.bean;

/**
 * 驾校圈文章列表的一项
 */
public class SchoolArticleBean {
    private int libraryid; // 文章ID
    private String title;
    private String summary;
    /**
     * An image address as text. Loading the image happens elsewhere.
     */
    private String headerImage;
    /**
     * The time is kept as text exactly as received; no parsing happens here.
     */
    private String modifyTime;

    public int getLibraryid() {
        return libraryid;
    }

    public void setLibraryid(int libraryid) {
        this.libraryid = libraryid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
