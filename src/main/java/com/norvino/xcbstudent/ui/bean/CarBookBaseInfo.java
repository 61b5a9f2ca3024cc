/*
 * Carries a code and a message together with a study status string and four int interval bounds,
 * two for lesson 2 and two for lesson 3; it only stores values.
 */
package com.norvino.xcbstudent.ui.bean;

public class CarBookBaseInfo {
	/**
	 * No particular code values are checked here; callers compare it themselves.
	 */
	private int code;
	private String msg;
	private String studyStatus;
	private int lesson3Mininterval;// 科目三时间间隔
	/**
	 * No bound is checked against its pair, so a minimum larger than its maximum is stored as
	 * given, and unset bounds read 0.
	 */
	private int lesson3Maxinterval;// 科目三最大预约时间

	private int maxLesson2Interval;// 预约完成阶段科目二的时间作为2点的最大提前量
	private int minLesson2Interval;// 预约完成阶段科目二的时间作为2点的最小提前量

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStudyStatus() {
		return studyStatus;
	}

	public void setStudyStatus(String studyStatus) {
		this.studyStatus = studyStatus;
	}

	public int getMinLesson2Interval() {
		return minLesson2Interval;
	}

	public void setMinLesson2Interval(int minLesson2Interval) {
		this.minLesson2Interval = minLesson2Interval;
	}

	public int getMaxLesson2Interval() {
		return maxLesson2Interval;
	}

	public void setMaxLesson2Interval(int maxLesson2Interval) {
		this.maxLesson2Interval = maxLesson2Interval;
	}

	public int getLesson3Maxinterval() {
		return lesson3Maxinterval;
	}

	public void setLesson3Maxinterval(int lesson3Maxinterval) {
		this.lesson3Maxinterval = lesson3Maxinterval;
	}

	public int getLesson3Mininterval() {
		return lesson3Mininterval;
	}

	public void setLesson3Mininterval(int lesson3Mininterval) {
		this.lesson3Mininterval = lesson3Mininterval;
	}

}
