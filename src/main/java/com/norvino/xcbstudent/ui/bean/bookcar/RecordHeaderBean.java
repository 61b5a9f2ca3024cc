/*
 * Adds practice totals to the shared result-code bean: an int duration, an int order count and a
 * text study status, each with a plain getter and setter.
 */
package com.norvino.xcbstudent.ui.bean.bookcar;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

public class RecordHeaderBean extends ResultCodeBean {
	
	/**
	 * 已练习时长
	 */
	private int total;
	
	/**
	 * 已发布订单个数
	 */
	private int study;
	
	/**
	 * 研练状态
	 */
	private String studyStatus;

	public int getStudy() {
		return study;
	}

	public void setStudy(int study) {
		this.study = study;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns null until a status is set.
	 */
	public String getStudyStatus() {
		return studyStatus;
	}

	public void setStudyStatus(String studyStatus) {
		this.studyStatus = studyStatus;
	}
	
}
