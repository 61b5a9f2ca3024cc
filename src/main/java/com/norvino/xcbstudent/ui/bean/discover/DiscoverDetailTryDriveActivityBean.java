/*
 * Holds the details of one test-drive activity for the discover section: project and activity ids,
 * car brand and type data, dealer, city, money and credit values, share and banner links, favorite
 * data, signup state and a list of resource entries. It does not extend the shared result-code
 * bean, so it carries none of that class's fields. Every scalar field is a String, even those that
 * look numeric or boolean. Each field is read and replaced through a plain getter and setter with
 * no checks.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import java.util.ArrayList;

public class DiscoverDetailTryDriveActivityBean {
	
    /**
     * Kept separate from id; both are free text and nothing in the bean links them.
     */
    private String projectId;
    private String carBrand;
    private String bannerImgUrl;
    /**
     * Stored as text rather than a number, so any arithmetic or formatting must parse it first;
     * the same holds for credits and days.
     */
    private String money;
    /**
     * The accessors for this field are named getmAbstract and setmAbstract, keeping the lowercase
     * m, so code that finds properties by accessor name sees that spelling.
     */
    private String mAbstract;
    /**
     * dataUp and dataDown are a pair of plain strings; the bean neither compares them nor checks
     * their format.
     */
    private String dataUp;
    private String sex;
    /**
     * Flag-like fields such as isFull, isRecommend and isAttend are Strings, not booleans, so
     * callers compare text values rather than test truth.
     */
    private String isFull;
    private String id;
    private String city;
    private String dataDown;
    private String shareUrl;
    private String dealer;
    private String productCarType;
    private String type;
    /**
     * favoriteId and favoriteTime stay null until set; no default value marks an activity that is
     * not a favorite.
     */
    private String favoriteId;
    private String isRecommend;
    private String brand;
    private String credits;
    private String appointPhone;
    private String favoriteTime;
    private String carType;
    private String name;
    private String userName;
    private String isAttend;
    private String days;
    private String carClass;
    private String carPriceRange;
    private String propaganda;
    
    /**
     * Null until set, because it has no initializer; the getter returns the stored list itself, so
     * changes made through it show up in this bean.
     */
    private ArrayList<DiscoverDetailResourceBean> resourceList;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public ArrayList<DiscoverDetailResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<DiscoverDetailResourceBean> resourceList) {
        this.resourceList = resourceList;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getmAbstract() {
        return mAbstract;
    }

    public void setmAbstract(String mAbstract) {
        this.mAbstract = mAbstract;
    }

    public String getDataUp() {
        return dataUp;
    }

    public void setDataUp(String dataUp) {
        this.dataUp = dataUp;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDataDown() {
        return dataDown;
    }

    public void setDataDown(String dataDown) {
        this.dataDown = dataDown;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getProductCarType() {
        return productCarType;
    }

    public void setProductCarType(String productCarType) {
        this.productCarType = productCarType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getAppointPhone() {
        return appointPhone;
    }

    public void setAppointPhone(String appointPhone) {
        this.appointPhone = appointPhone;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getCarClass() {
        return carClass;
    }

    public void setCarClass(String carClass) {
        this.carClass = carClass;
    }

    public String getCarPriceRange() {
        return carPriceRange;
    }

    public void setCarPriceRange(String carPriceRange) {
        this.carPriceRange = carPriceRange;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

}
