/*
 * Describes one article: its image, title, summary, read and like counts, top flag, favourite
 * record id and time, and a local sync state in actionflag. It implements Serializable, so a whole
 * bean can be serialized, and every field has a plain getter and setter with no checks.
 */
package com.norvino.xcbstudent.mvp.model.article.bean;

import java.io.Serializable;

public class DrivingTabloidBean implements Serializable {

    /**
     * These three values are meant for actionflag; an int field starts at 0, so a new bean reads
     * as LOCAL_FAVORITE_FLAG until actionflag is set.
     */
    public static final int LOCAL_FAVORITE_FLAG = 0; // 收藏文章
    public static final int SYNCHRONIZED_FLAG = 1; // 已同步
    public static final int LOCAL_CANCEL_FAVORITE_FLAG = 2; // 取消文章收藏

    private String headimage; // 文章头部图片
    private int readamount; // 阅读量
    private String title; // 文章标题
    private int libraryid; // 文章ID
    private String modifytime; // 该文章的修改时间
    /**
     * Starts at -1 rather than Java's default 0, so an unset id can be told apart from a real id
     * of 0.
     */
    private int libraryfavoritiesid = -1; // Library Favorit ID
    private int praiseamount; // 点赞数量
    private int isTop; // 0:未置顶; 1:置顶
    private int isPaised; // 是否已有点过赞(1:有点过赞,其他值：未点过赞)

    /**
     * Kept as text, like modifytime; this class does no date parsing.
     */
    private String faoriteTime; // 加入收藏时间
    private int actionflag; // 标识
    private String summary; // 文章的摘要

    public int getActionflag() {
        return actionflag;
    }

    public void setActionflag(int actionflag) {
        this.actionflag = actionflag;
    }

    public String getFaoriteTime() {
        return faoriteTime;
    }

    public void setFaoriteTime(String faoriteTime) {
        this.faoriteTime = faoriteTime;
    }

    public int getIsPaised() {
        return isPaised;
    }

    public void setIsPaised(int isPaised) {
        this.isPaised = isPaised;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getPraiseamount() {
        return praiseamount;
    }

    public void setPraiseamount(int praiseamount) {
        this.praiseamount = praiseamount;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getLibraryfavoritiesid() {
        return libraryfavoritiesid;
    }

    public void setLibraryfavoritiesid(int libraryfavoritiesid) {
        this.libraryfavoritiesid = libraryfavoritiesid;
    }

    public int getReadamount() {
        return readamount;
    }

    public void setReadamount(int readamount) {
        this.readamount = readamount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
