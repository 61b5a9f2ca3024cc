/*
 * Extends the shared result-code bean with the points, medal list and favorite ID returned for an
 * article detail, each held in a field with a plain getter and setter.
 */
package com.norvino.xcbstudent.ui.bean.article;

import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class FavorityWithArticleDetailBean extends ResultCodeBean {
	
	/**
	 * 积分
	 */
	private double point;
	
	/**
	 * 徽章列表
	 */
	private ArrayList<MedalBean> medalBeanArrayList;
	
	/**
     * 收藏的ID，如果没有进行收藏，值为-1
     */
    private int favorityid = -1;
	
	public double getPoint() {
		return point;
	}
	public void setPoint(double point) {
		this.point = point;
	}

	/**
	 * Returns null until a list is set, since this field has no initial value.
	 */
	public ArrayList<MedalBean> getMedalBeanArrayList() {
		return medalBeanArrayList;
	}

	public void setMedalBeanArrayList(
			ArrayList<MedalBean> medalBeanArrayList) {
		this.medalBeanArrayList = medalBeanArrayList;
	}
	public int getFavorityid() {
		return favorityid;
	}
	public void setFavorityid(int favorityid) {
		this.favorityid = favorityid;
	}
	
}
