/*
 * Holds the detail of one local car-market event as thirteen String properties, all null until
 * set, with no parsing or checks in the class.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 本地车市活动详情
 */
public class DiscoverDetailDealerBean {
    /**
     * The field and its accessors keep this spelling, so code must call getFororiteId and
     * setFororiteId.
     */
    private String fororiteId; // 活动ID
    private String type;
    private String name;
    private String carType;
    private String content;
    /**
     * Two image fields exist, imgUrl and bannerImgUrl; the class does not choose between them.
     */
    private String imgUrl;
    private String bannerImgUrl;
    /**
     * Stored as given; nothing here builds or encodes it.
     */
    private String shareUrl;
    /**
     * Compared as text, only the exact string "0" matches the not-attended case, so "00" or null
     * fall outside it.
     */
    private String isAttend; // "0" 为未参加
    /**
     * days, dataUp and dataDown are text, so any arithmetic on them needs parsing first.
     */
    private String days;
    private String dataUp;
    private String dataDown;
    /**
     * Text as well; no date format is enforced.
     */
    private String favoriteTime;

    public String getFororiteId() {
        return fororiteId;
    }

    public void setFororiteId(String fororiteId) {
        this.fororiteId = fororiteId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDataUp() {
        return dataUp;
    }

    public void setDataUp(String dataUp) {
        this.dataUp = dataUp;
    }

    public String getDataDown() {
        return dataDown;
    }

    public void setDataDown(String dataDown) {
        this.dataDown = dataDown;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }
}
