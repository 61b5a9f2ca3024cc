/*
 * Adds a point total and a medal list to the shared result-code bean as the outcome of a
 * like-count request, with plain accessors over both fields.
 */
package com.norvino.xcbstudent.ui.bean.article;

import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 获取赞的数量 返回结果
 */
public class ReadCountForPaiseBean extends ResultCodeBean {
	/**
	 * 积分
	 */
	private double point;
	/**
	 * 徽章列表
	 */
	private ArrayList<MedalBean> medalBeanArrayList;

	/**
	 * Null until set, because the field has no initializer.
	 */
	public ArrayList<MedalBean> getMedalBeanArrayList() {
		return medalBeanArrayList;
	}

	public void setMedalBeanArrayList(
			ArrayList<MedalBean> medalBeanArrayList) {
		this.medalBeanArrayList = medalBeanArrayList;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

}
