/*
 * Holds one recommended entry as plain strings, named with underscores where the test-drive detail
 * bean uses camel case. The Javadoc groups tie some fields to test drives, favorites or
 * first-purchase suggestions; nothing in the class requires any of them to be set, so any may be
 * null. Each field has a plain getter and setter with no checks.
 */
package com.norvino.xcbstudent.ui.bean.discover;

public class RecommendItemBean {
	/**
	 * Every field is a String, including money, credits and days, so numeric use needs parsing by
	 * the caller.
	 */
	private String banner_img_url;
	private String car_brand;
	private String car_type;
	private String is_recommend;
	private String id;
	private String mabstract;
	private String propaganda;
	private String money;
	/**
	 * Stored as text with no format check.
	 */
	private String date_up;
	private String bannerurl;//活动链接
	/**
	 * 试乘试驾
	 */
	private String days;//报名天数
	private String share_url;//分享链接
	/**
	 * 已收藏
	 */
	private String favorite_id;//收藏id
	private String favorite_time;//收藏时间
	private String credits;//花费积分
	/**
	 * Held as text; no fixed set of values is checked here.
	 */
	private String type;//项目类型
	/**
	 * 建议首次购车
	 */
	private String name;//专属名称

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getCar_brand() {
		return car_brand;
	}

	public void setCar_brand(String car_brand) {
		this.car_brand = car_brand;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBanner_img_url() {
		return banner_img_url;
	}

	public void setBanner_img_url(String banner_img_url) {
		this.banner_img_url = banner_img_url;
	}

	public String getPropaganda() {
		return propaganda;
	}

	public void setPropaganda(String propaganda) {
		this.propaganda = propaganda;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMabstract() {
		return mabstract;
	}

	public void setMabstract(String mabstract) {
		this.mabstract = mabstract;
	}

	public String getDate_up() {
		return date_up;
	}

	public void setDate_up(String date_up) {
		this.date_up = date_up;
	}

	public String getBannerurl() {
		return bannerurl;
	}

	public void setBannerurl(String bannerurl) {
		this.bannerurl = bannerurl;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getFavorite_time() {
		return favorite_time;
	}

	public void setFavorite_time(String favorite_time) {
		this.favorite_time = favorite_time;
	}

	public String getCredits() {
		return credits;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The id is a String here, while the try-drive project bean keeps an int projectId.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFavorite_id() {
		return favorite_id;
	}

	public void setFavorite_id(String favorite_id) {
		this.favorite_id = favorite_id;
	}

}
