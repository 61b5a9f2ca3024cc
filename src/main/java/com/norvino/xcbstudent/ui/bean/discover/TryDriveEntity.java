/*
 * Holds one test-drive listing: an int id and five String properties with no checks.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 试乘试驾列表的一项
 */
public class TryDriveEntity {
    /**
     * An int id, unlike the String id fields of the sign-up parameter classes; converting between
     * them is left to callers.
     */
    private int id;
    private String name;
    private String carType;
    /**
     * A single banner URL; there is no separate thumbnail field.
     */
    private String bannerImgUrl;
    private String propaganda; // 宣传语
    /**
     * As text, a lowercase "y" is a different value from "Y".
     */
    private String isRecommend; // "Y" 为推荐

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
}
