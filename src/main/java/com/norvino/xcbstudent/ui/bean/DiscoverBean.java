package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * Serializable holder for one discover entry: credits, activity id, name, a page URL, an image
 * URL, validity dates, an exchange flag, a value and profitFlag, all stored without checks.
 */
public class DiscoverBean implements Serializable {

	private int credits;
	private int activityid;
	private String name;
	private String h5_url;
	/**
	 * The two validity dates use different naming styles, validDateUp and valid_date_down, and
	 * their accessors differ in the same way.
	 */
	private String validDateUp;
	private String imgurl;
	/**
	 * A plain int flag; it reads zero until set.
	 */
	private int isexchange;
	private double value;
	private String valid_date_down;
	/**
	 * Only the two values named in its comment are described; nothing here rejects other values.
	 */
	private int profitFlag;// 0,red envelop 1,card package

	public int getCredits() {
		return credits;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValidDateUp() {
		return validDateUp;
	}

	public void setValidDateUp(String validDateUp) {
		this.validDateUp = validDateUp;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getValid_date_down() {
		return valid_date_down;
	}

	public void setValid_date_down(String valid_date_down) {
		this.valid_date_down = valid_date_down;
	}

	public int getIsexchange() {
		return isexchange;
	}

	public void setIsexchange(int isexchange) {
		this.isexchange = isexchange;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getH5_url() {
		return h5_url;
	}

	public void setH5_url(String h5_url) {
		this.h5_url = h5_url;
	}

	public int getProfitFlag() {
		return profitFlag;
	}

	public void setProfitFlag(int profitFlag) {
		this.profitFlag = profitFlag;
	}

}
